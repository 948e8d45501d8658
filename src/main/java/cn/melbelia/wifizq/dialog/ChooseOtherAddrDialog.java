/*
 * A bottom-sheet dialog for picking a province, then a city, then a district, from a hierarchy
 * parsed out of the bundled area.xml asset when the dialog is built. One ListView and
 * AddressAdapter show one level at a time. The adapter's displayType and its three position fields
 * are the state that onRadioClick, onItemClick, show and the row rendering all read and write.
 * Tapping a row records the choice, and 200 ms later the dialog moves to the next level or
 * finishes and reports names and an id through OnAddressCallBack. move slides an underline view
 * beneath whichever tab button is current.
 */
package cn.melbelia.wifizq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.dto.AreaModelInterface;
import cn.melbelia.wifizq.dto.CityModel;
import cn.melbelia.wifizq.dto.DistrictModel;
import cn.melbelia.wifizq.dto.ProvinceModel;

import com.library.adapter.MBaseAdapter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ChooseOtherAddrDialog extends Dialog implements AdapterView.OnItemClickListener{
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.moveView)
    View moveView;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    @Bind(R.id.rbProvince)
    RadioButton rbProvince;
    @Bind(R.id.rbCity)
    RadioButton rbCity;
    @Bind(R.id.rbDistrict)
    RadioButton rbDistrict;
    /**
     * Root of the province, city and district tree. initProvinceDatas fills it once, and it is
     * passed to the adapter as the first data set it shows.
     */
    private List<ProvinceModel> provinceLis=new ArrayList<>();
    OnAddressCallBack onAddressCallBack;
    AddressAdapter adapter;
    /**
     * The x position the underline was last animated to. Each move animation starts here, so
     * consecutive slides chain without jumping.
     */
    float moveViewInitx=0f;
    /**
     * Used for string resources and runOnUiThread, apart from the dialog's own context.
     */
    private Activity activity;

    public ChooseOtherAddrDialog(Context context,Activity activity) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_choose_other_address);
        this.activity =activity;
        // Binding must come after setContentView, because the views are looked up in the content
        // that was just set.
        ButterKnife.bind(this);
        // The adapter must exist before initProvinceDatas runs, since that method notifies the
        // adapter after loading.
        initListView(context);
        initProvinceDatas();
        // Before the first layout pass the tab buttons report zero width and zero x. The first
        // underline placement therefore waits for layout, and the listener removes itself so it
        // runs only once.
        moveView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                move(rbProvince);
                moveView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    private void initListView(Context context) {
        adapter = new AddressAdapter(context, provinceLis, 0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        //动画，在styles中定义
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        // The width is the full display width in pixels, and the height already in the window
        // attributes is kept. For example, on a 1080-pixel-wide screen the dialog spans all 1080
        // pixels.
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        // A transparent window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.ivClose, R.id.ivBack})
    void onBackClick(){
        dismiss();
    }
    /**
     * Switching tabs swaps the list to that level's data. It then scrolls to the remembered
     * choice, or to the top when that level has none (-1).
     */
    @OnClick({R.id.rbProvince, R.id.rbCity, R.id.rbDistrict})
    void onRadioClick(View view){
        switch (view.getId()){
            case R.id.rbProvince:
                adapter.displayType=DisplayType.PROVINCE;
                adapter.setData(provinceLis);
                adapter.notifyDataSetChanged();
                if (adapter.curProvincePosition!=-1){
                    listView.setSelection(adapter.curProvincePosition);
                }else {
                    listView.setSelection(0);
                }
                break;
            case R.id.rbCity:
                adapter.displayType=DisplayType.CITY;
                // Reads the city list of the chosen province, so this tab needs
                // curProvincePosition to hold a valid index. That field starts at -1.
                adapter.setData(provinceLis.get(adapter.curProvincePosition).getCityList());
                adapter.notifyDataSetChanged();
                if (adapter.curCityPosition!=-1){
                    listView.setSelection(adapter.curCityPosition);
                }else {
                    listView.setSelection(0);
                }
                break;
            case R.id.rbDistrict:
                adapter.displayType=DisplayType.DISTRICT;
                // Likewise needs both a province and a city to have been chosen.
                adapter.setData(provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getDistrictList());
                adapter.notifyDataSetChanged();
                if (adapter.curDistrictPosition!=-1){
                    listView.setSelection(adapter.curDistrictPosition);
                }else {
                    listView.setSelection(0);
                }
                break;
        }
        move(view);

    }

    /**
     * Resizes the underline to the tab's width, slides it from its last x to the tab's x, and then
     * checks only that tab. Example: with moveViewInitx at 0 and the city tab at x 240, the
     * animation runs from 0 to 240 over 200 ms, and moveViewInitx becomes 240 for the next slide.
     */
    private void move(View view) {

        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) moveView.getLayoutParams();
        layoutParams.width=view.getWidth();
        moveView.setLayoutParams(layoutParams);
        moveView.getX();
        float curx= view.getX();
        TranslateAnimation animation=new TranslateAnimation(
                moveViewInitx,
                curx,0,0
        );
        moveViewInitx=curx;
        animation.setDuration(200);
        // fillAfter keeps the underline drawn at the end point, but the view's real position does
        // not change. That is why the start point comes from moveViewInitx and not from the view.
        animation.setFillAfter(true);

        moveView.startAnimation(animation);
        // All three tabs are cleared first so that exactly one ends up checked. A view id other
        // than the three tabs leaves none checked.
        rbProvince.setChecked(false);
        rbCity.setChecked(false);
        rbDistrict.setChecked(false);
        switch (view.getId()){
            case R.id.rbProvince:
                rbProvince.setChecked(true);
                break;
            case R.id.rbCity:
                rbCity.setChecked(true);
                break;
            case R.id.rbDistrict:
                rbDistrict.setChecked(true);
                break;
        }
    }

    /**
     * When the dialog is shown again, this puts the underline back under the tab for the level the
     * adapter is showing.
     */
    @Override
    public void show() {
        super.show();
        switch (adapter.displayType){
            case PROVINCE:
                move(rbProvince);
                break;
            case CITY:
                move(rbCity);
                break;
            case DISTRICT:
                move(rbDistrict);
                break;
        }
    }

    /**
     * Works in two phases. The tap at once records the choice and relabels the tabs, and a
     * runnable posted 200 ms later moves to the next level or finishes.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The progress bar also acts as a busy flag. It is visible from the tap until the delayed
        // step ends, and taps during that time are ignored so the positions cannot change under
        // the pending runnable.
        if (progressbar.getVisibility()==View.VISIBLE){
            return;
        }
        switch (adapter.displayType){
            case PROVINCE:
                adapter.curProvincePosition=position;
                rbProvince.setText(provinceLis.get(adapter.curProvincePosition).getName());
                // Choosing a province makes any later choice out of date. The city index is reset
                // to -1 and its tab is relabelled, and the district tab is hidden until a city is
                // picked.
                rbDistrict.setVisibility(View.INVISIBLE);
                adapter.curCityPosition=-1;
                rbCity.setText(activity.getResources().getString(R.string.please_choose));
                break;
            case CITY:
                adapter.curCityPosition=position;
                rbCity.setText(provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getName());
                adapter.curDistrictPosition=-1;
                rbDistrict.setText(activity.getResources().getString(R.string.please_choose));
                break;
            case DISTRICT:
                adapter.curDistrictPosition=position;
                rbDistrict.setText(provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getDistrictList().get(adapter.curDistrictPosition).getName());
                break;
        }
        // Redraws the rows so the new choice is highlighted before the list changes.
        adapter.notifyDataSetChanged();
        progressbar.setVisibility(View.VISIBLE);
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // displayType is read here, after the delay. It still holds the level the tap was
                // made on, because taps are blocked in the meantime.
                switch (adapter.displayType){
                    case PROVINCE:
                        adapter.displayType=DisplayType.CITY;
                        adapter.setData(provinceLis.get(adapter.curProvincePosition).getCityList());
                        move(rbCity);
                        rbCity.setVisibility(View.VISIBLE);
                        rbCity.setText(activity.getResources().getString(R.string.please_choose));
                        adapter.notifyDataSetChanged();
                        listView.setSelection(0);
                        break;
                    case CITY:
                        List<DistrictModel> districtModels=provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getDistrictList();
                        // A city with a null or empty district list ends the selection. The
                        // district is passed as an empty string, and the id is the city's id.
                        if (districtModels==null||districtModels.size()==0){
                            // This branch hides the progress bar itself, because the return skips
                            // the last step of run.
                            progressbar.setVisibility(View.GONE);
                            dismiss();
                            String province=provinceLis.get(adapter.curProvincePosition).getName();
                            String city=provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getName();
                            String district="";
                            if (onAddressCallBack!=null){
                                onAddressCallBack.OnAddressCallBack(
                                        province,
                                        city,district,
                                        provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getId()
                                );}
                            return;
                        }
                        adapter.displayType=DisplayType.DISTRICT;
                        adapter.setData(provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getDistrictList());
                        rbDistrict.setText(activity.getResources().getString(R.string.please_choose));
                        move(rbDistrict);
                        rbDistrict.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        listView.setSelection(0);
                        break;
                    case DISTRICT:
                        // At the last level the id passed on is the district's id, even though the
                        // callback parameter is named cityId.
                        dismiss();
                        if (onAddressCallBack!=null){
                            String province=provinceLis.get(adapter.curProvincePosition).getName();
                            String city=provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getName();
                            DistrictModel districtModel=provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getDistrictList().get(adapter.curDistrictPosition);
                            String district=districtModel.getName();
                            onAddressCallBack.OnAddressCallBack(
                                    province,
                                    city,district,
                                    districtModel.getId()
                            );}
                        break;
                }
                // Clears the busy state so that taps are accepted again.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressbar.setVisibility(View.GONE);
                    }
                });
            }
        },200);
    }

    public void setOnAddressCallBack(OnAddressCallBack onAddressCallBack) {
        this.onAddressCallBack = onAddressCallBack;
    }
    public enum DisplayType{
        PROVINCE, CITY, DISTRICT
    }
    /**
     * One list adapter serves all three levels. Each cur*Position holds the chosen row index at
     * its level, with -1 meaning none, and displayType picks which one applies.
     */
    static class AddressAdapter extends MBaseAdapter {
        public int curProvincePosition=-1;
        public int curCityPosition=-1;
        public  int curDistrictPosition=-1;
        public DisplayType displayType=DisplayType.PROVINCE;
        public AddressAdapter(Context context, List<?> data, int resourceId) {
            super(context, data, R.layout.item_product_detail_other_address);

        }

        @Override
        protected void newView(View convertView, int position) {
            convertView.setTag(new ViewHolder(convertView));
        }

        /**
         * Gives the row whose index equals the current level's choice the check icon and the
         * highlight colour, and resets every other row. The reset matters because the list reuses
         * row views.
         */
        @Override
        protected void holderView(View convertView, Object itemObject, int position) {
            ViewHolder viewHolder= (ViewHolder) convertView.getTag();
            AreaModelInterface bean=(AreaModelInterface)itemObject;
            int curPosition=-1;
            switch (displayType){
                case PROVINCE:
                    curPosition=curProvincePosition;
                    break;
                case CITY:
                    curPosition=curCityPosition;
                    break;
                case DISTRICT:
                    curPosition=curDistrictPosition;
                    break;
            }
            if (position==curPosition){
                viewHolder.ivYes.setVisibility(View.VISIBLE);
                viewHolder.tvAreaName.setTextColor(Color.parseColor("#FF2369"));
            }else {
                viewHolder.ivYes.setVisibility(View.GONE);
                viewHolder.tvAreaName.setTextColor(Color.parseColor("#333333"));
            }
            viewHolder.tvAreaName.setText(""+bean.getName());
        }

        static class ViewHolder {
            @Bind(R.id.tvAreaName)
            TextView tvAreaName;
            @Bind(R.id.ivYes)
            ImageView ivYes;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Receives the province, city and district names plus an id. The id is the city's when the
     * city has no districts and the district's otherwise.
     */
    public interface OnAddressCallBack{
        void OnAddressCallBack(String province, String city, String district, String cityId);
    }


    /**
     * 根据城市名找到对应的code
     * @param cityName 城市名
     * @return 城市code
     */
    public String getCityCodeByCityName(String cityName) {
        // Scans every city of every province in order. It returns the id of the first city whose
        // name equals cityName exactly, or null if none matches. cityName is the receiver of
        // equals, so it must not be null.
        for (ProvinceModel provinceBean : provinceLis) {
            List<CityModel> citys = provinceBean.getCityList();
            for (CityModel cityBean: citys) {
                if (cityName.equals(cityBean.getName())) {
                    return cityBean.getId();
                }
            }
        }
        return null;
    }

    /**
     * 解析省市区的XML数据
     */
    protected void initProvinceDatas() {

        // Any failure while opening or parsing is caught and only logged. The list then stays
        // empty, because rows are added only after a complete parse.
        AssetManager asset = getContext().getAssets();
        try {
            InputStream input = asset.open("area.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            // The handler builds the whole tree in its own list, and the provinces are copied into
            // provinceLis only after parse returns.
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            List<ProvinceModel> provinceList = handler.getDataList();
            if (provinceList != null ) {
                provinceLis.addAll(provinceList);
                adapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    /**
     * 解析省市区的XML数据 Handler
     */

    public class XmlParserHandler extends DefaultHandler {

        /**
         * 存储所有的解析对象
         */
        private List<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();

        public XmlParserHandler() {

        }

        public List<ProvinceModel> getDataList() {
            return provinceList;
        }

        @Override
        public void startDocument() throws SAXException {
            // 当读到第一个开始标签的时候，会触发这个方法
        }

        /**
         * Each field holds the element open at its level. startElement replaces a field when its
         * tag opens, and endElement appends it to its parent when the tag closes. This relies on
         * Region being nested in City and City in Province.
         */
        ProvinceModel provinceModel = new ProvinceModel();
        CityModel cityModel = new CityModel();
        DistrictModel districtModel = new DistrictModel();

        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {
            // 当遇到开始标记的时候，调用这个方法
            if (qName.equals("Province")) {
                provinceModel = new ProvinceModel();
                // Attributes are read by position, not by name: index 0 is the id, 1 is the name
                // and 2 is the full name, so the asset must list them in that order.
                provinceModel.setId(attributes.getValue(0));
                provinceModel.setName(attributes.getValue(1));
                provinceModel.setFullName(attributes.getValue(2));
                provinceModel.setCityList(new ArrayList<CityModel> ());
            } else if (qName.equals("City")) {
                cityModel = new CityModel();
                cityModel.setId(attributes.getValue(0));
                cityModel.setName(attributes.getValue(1));
                cityModel.setFullName(attributes.getValue(2));
                cityModel.setDistrictList(new ArrayList<DistrictModel>());

            } else if (qName.equals("Region")) {
                districtModel = new DistrictModel();

                districtModel.setId(attributes.getValue(0));
                districtModel.setName(attributes.getValue(1));
                districtModel.setFullName(attributes.getValue(2));

            }
        }

        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            // 遇到结束标记的时候，会调用这个方法
            if (qName.equals("Region")) {

                // A closing Region adds the district to whichever city is open. Tags with other
                // names are ignored.
                cityModel.getDistrictList().add(districtModel);
            } else if (qName.equals("City")) {

                provinceModel.getCityList().add(cityModel);
            } else if (qName.equals("Province")) {

                provinceList.add(provinceModel);
            }
        }

        /**
         * Text content is ignored, and all data comes from attributes.
         */
        @Override
        public void characters(char[] ch, int start, int length)
                throws SAXException {

        }
    }
}
