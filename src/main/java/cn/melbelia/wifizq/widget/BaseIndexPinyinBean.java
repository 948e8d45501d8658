/*
 * Holds the sort key and the index letter for one list entry. Subclasses supply the text to index
 * through getTarget(), and a data helper fills both fields before the list is grouped and sorted.
 */
package cn.melbelia.wifizq.widget;

/**
 * 索引条数据的基类：由 getTarget() 的拼音得出索引字母（baseIndexTag）
 */
public abstract class BaseIndexPinyinBean implements ISuspensionInterface {

    private String baseIndexPinyin;//排序用的拼音
    private String baseIndexTag;//所属的索引字母

    /**
     * 需要转成拼音的字段，如城市名
     */
    public abstract String getTarget();

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getSuspensionTag() {
        // Stays null until the index letter has been filled in. Entries that share a tag therefore
        // report the same header text.
        return baseIndexTag;
    }
}
