/*
 * Plain data holder for one user-center entry. It keeps a name, an icon, an app type, a URL and an
 * index, all as strings, with bean accessors and a one-line toString for debugging.
 */
package com.renvanex.aq.mobilecenter.model.entity.res.user;

/**
 * @desc   用户中心跳转再下一页的数据
 */
public class UserCenterRes {

    private String Name;
    private String Icon;
    private String AppType;
    private String Url;
    /**
     * Index is a String, not a number, so sorting the raw values compares text and puts "10"
     * before "9"; toString prints it without quotes.
     */
    private String Index;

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

    public String getAppType() {
        return AppType;
    }

    public void setAppType(String AppType) {
        this.AppType = AppType;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getIndex() {
        return Index;
    }

    public void setIndex(String Index) {
        this.Index = Index;
    }

    @Override
    public String toString() {
        return "UserCenterRes{" +
                "Name='" + Name + '\'' +
                ", Icon='" + Icon + '\'' +
                ", AppType='" + AppType + '\'' +
                ", Url='" + Url + '\'' +
                ", Index=" + Index +
                '}';
    }
}
