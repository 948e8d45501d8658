/*
 * Prepares index-bar items in place. convert fills any empty sort key from the upper-cased target,
 * fillInexTag takes each item's index letter from the key's first character, and sortSourceDatas
 * runs both and then sorts. getSortedIndexDatas collects the distinct letters in list order, so
 * running it after sortSourceDatas yields sorted letters with # last.
 */
package cn.melbelia.wifizq.widget;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 索引条数据处理：拼音（未给出时取 target 本身）、按拼音排序、填索引字母（非字母为 #）
 */
public class IndexBarDataHelperImpl implements IIndexBarDataHelper {

    @Override
    public IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> datas) {
        for (BaseIndexPinyinBean bean : datas) {
            // A key that is already set is kept. Only null or empty keys are replaced, and a null
            // target becomes the empty string, never null.
            if (bean.getBaseIndexPinyin() == null || bean.getBaseIndexPinyin().length() == 0) {
                bean.setBaseIndexPinyin(bean.getTarget() == null ? "" : bean.getTarget().toUpperCase());
            }
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> datas) {
        for (BaseIndexPinyinBean bean : datas) {
            String pinyin = bean.getBaseIndexPinyin();
            String first = pinyin == null || pinyin.length() == 0 ? "#" : pinyin.substring(0, 1).toUpperCase();
            // Only a single Latin letter A–Z counts. Digits, symbols, other scripts and empty keys
            // all fall under #.
            bean.setBaseIndexTag(first.matches("[A-Z]") ? first : "#");
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        convert(datas);
        fillInexTag(datas);
        Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean l, BaseIndexPinyinBean r) {
                // # 排在字母之后
                if (l.getBaseIndexTag().equals("#") != r.getBaseIndexTag().equals("#")) {
                    // Example: key "1ABC" (tag #) sorts after "ZHAO" (tag Z), even though "1"
                    // comes before "Z" in string order.
                    return l.getBaseIndexTag().equals("#") ? 1 : -1;
                }
                // Within the letter group and within the # group, ordering is plain
                // String.compareTo by UTF-16 code units.
                return l.getBaseIndexPinyin().compareTo(r.getBaseIndexPinyin());
            }
        });
        return this;
    }

    @Override
    public IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> indexDatas) {
        for (BaseIndexPinyinBean bean : sourceDatas) {
            // contains keeps each tag once, in first-seen order. Tags already present in the
            // passed list are not added again.
            if (!indexDatas.contains(bean.getBaseIndexTag())) {
                indexDatas.add(bean.getBaseIndexTag());
            }
        }
        return this;
    }
}
