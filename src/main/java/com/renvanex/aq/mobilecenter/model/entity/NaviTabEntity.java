/*
 * Gson-mapped description of a navigation tab. Each field is bound by @SerializedName to the JSON
 * key with the same capitalised name, and plain getters and setters expose the fields; toString
 * prints every field.
 */
package com.renvanex.aq.mobilecenter.model.entity;

import com.google.gson.annotations.SerializedName;

public class NaviTabEntity {
    @SerializedName("Name")
    private String Name;
    @SerializedName("Icon")
    private String Icon;
    @SerializedName("IconHover")
    private String IconHover;

    //应用类型
    @SerializedName("AppType")
    private int AppType;
    @SerializedName("Url")
    private String Url;
    /**
     * Index is an Integer, so it stays null when the JSON omits it, whereas AppType, a primitive
     * int, falls back to 0.
     */
    @SerializedName("Index")
    private Integer Index;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public String getIconHover() {
        return IconHover;
    }

    public void setIconHover(String IconHover) {
        this.IconHover = IconHover;
    }

    public int getAppType() {
        return AppType;
    }

    public void setAppType(int AppType) {
        this.AppType = AppType;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    /**
     * May return null, so callers that unbox it to int need a check first.
     */
    public Integer getIndex() {
        return Index;
    }

    public void setIndex(Integer Index) {
        this.Index = Index;
    }

    @Override
    public String toString() {
        return "TabListBean{" +
                "Name='" + Name + '\'' +
                ", Icon='" + Icon + '\'' +
                ", IconHover='" + IconHover + '\'' +
                ", AppType=" + AppType +
                ", Url='" + Url + '\'' +
                ", Index=" + Index +
                '}';
    }
}
