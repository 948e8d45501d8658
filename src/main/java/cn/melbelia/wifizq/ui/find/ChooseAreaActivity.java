/*
 * Abstract BasicActivity subclass with no members of its own.
 */
package cn.melbelia.wifizq.ui.find;

import com.library.activity.BasicActivity;

public abstract class ChooseAreaActivity extends BasicActivity {
}
