/*
 * Value key that identifies an API instance by its Api object, its optional options and its
 * optional tag. The hash is computed once in the constructor from the same three fields that
 * equals compares, so equal keys always give equal hash codes and the key can be used in
 * hash-based maps.
 */
package app.callbacks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Objects;

public final class ApiKey<O extends com.google.android.gms.common.api.Api.ApiOptions>
{
    public final com.google.android.gms.common.api.Api<O> api;
    @Nullable
    public final O options;
    @Nullable
    public final String tag;
    public final int hash;
    
    public ApiKey(final com.google.android.gms.common.api.Api<O> api, @Nullable final O options, @Nullable final String tag) {
        this.api = api;
        this.options = options;
        this.tag = tag;
        this.hash = Objects.hashCode(api, options, tag);
    }
    
    @NonNull
    public static <O extends com.google.android.gms.common.api.Api.ApiOptions> ApiKey<O> create(@NonNull final com.google.android.gms.common.api.Api<O> api, @Nullable final O options, @Nullable final String tag) {
        return new ApiKey<>(api, options, tag);
    }
    
    @NonNull
    public final String getApiName() {
        return this.api.zad();
    }
    
    @Override
    public final boolean equals(@Nullable final Object o) {
        // Null and non-ApiKey objects compare unequal; the type parameter is not checked, so keys
        // are compared field by field with Objects.equal, which also accepts null options or tag.
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ApiKey)) {
            return false;
        }
        final ApiKey<?> other = (ApiKey<?>)o;
        return Objects.equal(this.api, other.api) && Objects.equal(this.options, other.options) && Objects.equal(this.tag, other.tag);
    }
    
    @Override
    public final int hashCode() {
        return this.hash;
    }
}
