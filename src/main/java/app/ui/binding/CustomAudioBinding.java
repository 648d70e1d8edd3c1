/*
 * Binds the ac_custom_audio screen layout, exposing its LinearLayout root and nineteen child views
 * of varied widget types. inflate builds the tree and passes it to bind. bind resolves every child
 * by id in a fixed order and calls the constructor only after all of them are found. A single
 * missing child aborts the whole bind with a NullPointerException naming that view, so a caller
 * never gets a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnozo.android.uicomponents.newconfig.view.CircularProgressBar;

import top.kdzn.vmycam.android.R;

public final class CustomAudioBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnCustomTalk;

    @NonNull
    public final Button btnListen;

    /**
     * Typed as TextView, so any TextView or subclass with id btn_restore satisfies the lookup.
     */
    @NonNull
    public final TextView btnRestore;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final ImageView imgAudio;

    @NonNull
    public final LinearLayout llCustomAudio;

    @NonNull
    public final LinearLayout llTts;

    @NonNull
    public final CircularProgressBar progressCircular;

    @NonNull
    public final RadioButton rbRecordSound;

    @NonNull
    public final RadioButton rbTts;

    @NonNull
    public final RadioButton rbVoice1;

    @NonNull
    public final RadioButton rbVoice2;

    @NonNull
    public final RadioGroup rgSelect;

    @NonNull
    public final RadioGroup rgSelectGender;

    @NonNull
    public final TextView tvTime;

    /**
     * Typed as EditText, so the view with id tv_user_define must be an editable text field, not a
     * plain TextView.
     */
    @NonNull
    public final EditText tvUserDefine;

    /**
     * Stores the views as given without checks; bind is the path that ensures each one was
     * actually found.
     */
    public CustomAudioBinding(@NonNull LinearLayout rootView, @NonNull Button btnCustomTalk,
            @NonNull Button btnListen, @NonNull TextView btnRestore, @NonNull Button btnSave,
            @NonNull ImageButton backBtn, @NonNull TextView title,
            @NonNull RelativeLayout titleLayout, @NonNull ImageView imgAudio,
            @NonNull LinearLayout llCustomAudio, @NonNull LinearLayout llTts,
            @NonNull CircularProgressBar progressCircular, @NonNull RadioButton rbRecordSound,
            @NonNull RadioButton rbTts, @NonNull RadioButton rbVoice1,
            @NonNull RadioButton rbVoice2, @NonNull RadioGroup rgSelect,
            @NonNull RadioGroup rgSelectGender, @NonNull TextView tvTime,
            @NonNull EditText tvUserDefine) {
        this.rootView = rootView;
        this.btnCustomTalk = btnCustomTalk;
        this.btnListen = btnListen;
        this.btnRestore = btnRestore;
        this.btnSave = btnSave;
        this.backBtn = backBtn;
        this.title = title;
        this.titleLayout = titleLayout;
        this.imgAudio = imgAudio;
        this.llCustomAudio = llCustomAudio;
        this.llTts = llTts;
        this.progressCircular = progressCircular;
        this.rbRecordSound = rbRecordSound;
        this.rbTts = rbTts;
        this.rbVoice1 = rbVoice1;
        this.rbVoice2 = rbVoice2;
        this.rgSelect = rgSelect;
        this.rgSelectGender = rgSelectGender;
        this.tvTime = tvTime;
        this.tvUserDefine = tvUserDefine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the top of the inflated ac_custom_audio tree, the view a caller places on
        // screen; every bound child lives beneath it.
        return rootView;
    }

    @NonNull
    public static CustomAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root has no parent-derived layout
        // params until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root by hand, because inflating with attachToRoot true
        // would return parent rather than the new root; passing parent still gives the root
        // matching layout params.
        View root = inflater.inflate(R.layout.ac_custom_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomAudioBinding bind(@NonNull View rootView) {
        // id holds the resource currently being searched, so after a break it names the view that
        // was not found.
        int id;
        missingId: {
            // findChildViewById searches rootView's descendants and returns null rather than
            // throwing when nothing matches.
            id = R.id.btn_custom_talk;
            Button btnCustomTalk = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomTalk == null) {
                break missingId;
            }

            id = R.id.btn_listen;
            Button btnListen = ViewBindings.findChildViewById(rootView, id);
            if (btnListen == null) {
                break missingId;
            }

            id = R.id.btn_restore;
            // The generic result is cast to the declared variable type, so a view of an unrelated
            // type with this id throws ClassCastException instead of reaching the null check.
            TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
            if (btnRestore == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            // These three title-bar ids are the same resources UserManagerBinding looks up, so
            // both layouts have to keep them for their binds to succeed.
            id = R.id.id__back_btn;
            ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.id__title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.id__title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.img_audio;
            ImageView imgAudio = ViewBindings.findChildViewById(rootView, id);
            if (imgAudio == null) {
                break missingId;
            }

            id = R.id.ll_custom_audio;
            LinearLayout llCustomAudio = ViewBindings.findChildViewById(rootView, id);
            if (llCustomAudio == null) {
                break missingId;
            }

            id = R.id.ll_tts;
            LinearLayout llTts = ViewBindings.findChildViewById(rootView, id);
            if (llTts == null) {
                break missingId;
            }

            id = R.id.progress_circular;
            // CircularProgressBar is a custom view class, but it is found by id exactly like the
            // platform widgets.
            CircularProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.rb_record_sound;
            RadioButton rbRecordSound = ViewBindings.findChildViewById(rootView, id);
            if (rbRecordSound == null) {
                break missingId;
            }

            id = R.id.rb_tts;
            RadioButton rbTts = ViewBindings.findChildViewById(rootView, id);
            if (rbTts == null) {
                break missingId;
            }

            id = R.id.rb_voice1;
            RadioButton rbVoice1 = ViewBindings.findChildViewById(rootView, id);
            if (rbVoice1 == null) {
                break missingId;
            }

            id = R.id.rb_voice2;
            RadioButton rbVoice2 = ViewBindings.findChildViewById(rootView, id);
            if (rbVoice2 == null) {
                break missingId;
            }

            id = R.id.rg_select;
            RadioGroup rgSelect = ViewBindings.findChildViewById(rootView, id);
            if (rgSelect == null) {
                break missingId;
            }

            id = R.id.rg_select_gender;
            RadioGroup rgSelectGender = ViewBindings.findChildViewById(rootView, id);
            if (rgSelectGender == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_user_define;
            EditText tvUserDefine = ViewBindings.findChildViewById(rootView, id);
            if (tvUserDefine == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded; the root cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new CustomAudioBinding((LinearLayout) rootView, btnCustomTalk, btnListen,
                    btnRestore, btnSave, backBtn, title, titleLayout, imgAudio, llCustomAudio,
                    llTts, progressCircular, rbRecordSound, rbTts, rbVoice1, rbVoice2, rgSelect,
                    rgSelectGender, tvTime, tvUserDefine);
        }
        // Turns the numeric id into its package:type/name form so the message is readable; for
        // example, a missing tv_time yields a message ending in id/tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
