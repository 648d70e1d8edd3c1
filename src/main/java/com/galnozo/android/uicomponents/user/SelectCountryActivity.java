/*
 * Builds the country picker's list from every locale the runtime reports, on a worker thread, and
 * hands it to the SelectView once back on the UI thread. Entries are keyed by each locale's
 * localized country name, skipping blank names, names that are just the raw region code, and
 * repeats. Picking an entry finishes with RESULT_OK and the chosen SelectModel under the "model"
 * extra, while cancelling finishes with no result data.
 */
package com.galnozo.android.uicomponents.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.LanroNor.select.model.SelectModel;
import com.LanroNor.select.view.SelectView;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import app.core2.LoginManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import listener.EventListener;

import top.kdzn.vmycam.android.R;

public class SelectCountryActivity extends VMyCam1214WithBackActivity {
    public SelectView cityView;
    /**
     * Callers read the pick in onActivityResult under the requestCode they pass here.
     */
    public static void launch(Activity activity, int requestCode){
        activity.startActivityForResult(new Intent(activity, SelectCountryActivity.class), requestCode);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_country;
    }
    @Override
    public void onContentReady() {
        super.onContentReady();
        // Locale enumeration runs off the UI thread, and the finished list is applied back on it
        // through runOnUiThread because cityView may only be touched there.
        new Thread(){
            @Override
            public void run() {
                List<SelectModel> cities = new ArrayList<>();
                Locale[] locales =  Locale.getAvailableLocales();
                List<String> contryNames = new ArrayList();
                for (int i = 0; i < locales.length; i++) {
                    String contry = locales[i].getDisplayCountry();
                    if(!TextUtils.isEmpty(contry)) {
                        // A display name identical to the region code means no readable name
                        // exists, so the locale is skipped.
                        if(contry.equals(locales[i].getCountry()))continue;
                        System.out.println(contry + "," + locales[i].getCountry() + "," + locales[i].getDisplayLanguage() + "," + locales[i].getDisplayName());
                        // Duplicates are judged on the raw display name before normalization, so
                        // two names that normalize to the same text would both be added.
                        if (!contryNames.contains(contry)) {
                            contryNames.add(contry);
                            contry = LoginManager.normalizeCountryName(contry.trim());
                            cities.add(new SelectModel(contry,locales[i].getCountry()));
                        }
                    }
                }
                runOnUiThread(() -> setCities(cities));

            }
            private void setCities(List<SelectModel> cities){
                cityView.setData(cities);
            }
        }.start();

    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        cityView = findViewById(R.id.city_view);
        cityView.setOnCitySelectListener(new EventListener() {
            @Override
            public void onCitySelect(SelectModel model) {
                Intent it = new Intent();
                it.putExtra("model", model);
                setResult(Activity.RESULT_OK, it);
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });

    }}
