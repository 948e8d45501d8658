/*
 * Lets an item tell whether to show a suspension and the tag string for it.
 */
package cn.melbelia.wifizq.widget;

public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();

}
