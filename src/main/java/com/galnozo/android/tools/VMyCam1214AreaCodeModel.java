package com.galnozo.android.tools;

/**
 * One entry of the phone area-code table: the country name, its short name (ISO country code),
 * its calling code and its English name.
 */
public class VMyCam1214AreaCodeModel {
    private String name;
    private String shortName;
    private String tel;
    private String en;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }
}
