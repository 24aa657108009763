// Stand-in for jiguang aurora-imui (chatinput): cn.jiguang.imui.chatinput.model.FileItem.
// A file picked in the chat input (a photo).
package cn.jiguang.imui.chatinput.model;

public class FileItem {
    private final String filePath;

    public FileItem(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
