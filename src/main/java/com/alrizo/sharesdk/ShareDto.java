/*
 * A plain holder for one share-panel entry: its icon resource, its label and its share target.
 */
package com.alrizo.sharesdk;

/**
 * 分享面板的一项
 */
public class ShareDto {
    public int iconRes;
    public String name;
    public ShareType shareType;

    public ShareDto(int iconRes, String name, ShareType shareType) {
        this.iconRes = iconRes;
        this.name = name;
        this.shareType = shareType;
    }
}
