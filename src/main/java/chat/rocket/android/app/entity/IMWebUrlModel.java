/*
 * Holds a web-link message's URL, exposed only through its getter.
 */
package chat.rocket.android.app.entity;

/**
 * 网址消息的内容：{"webUrl":"..."}
 */
public class IMWebUrlModel {

    private String webUrl;

    public String getWebUrl() {
        return webUrl;
    }
}
