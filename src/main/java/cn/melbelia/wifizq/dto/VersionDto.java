/*
 * Holds a numeric version code, a version name, a url and a content text.
 */
package cn.melbelia.wifizq.dto;

/**
 * 版本信息
 */
public class VersionDto {

    /**
     * versionCode is an int, so it compares numerically; version is only text.
     */
    private int versionCode;
    private String version;
    private String url;
    private String content;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
