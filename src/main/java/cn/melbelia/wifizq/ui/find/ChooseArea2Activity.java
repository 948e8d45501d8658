/*
 * Shows a city picker and returns the chosen city name to the caller as the "city" extra with
 * RESULT_OK. At start it begins a device location lookup and posts a message that loads a city
 * list from the assets JSON on a worker thread. That thread fills the flat area list, the hot-city
 * names and the letter groups, then signals the main-thread Handler, which hands them to the
 * adapters. A letter index bar scrolls the grouped list, and a search box filters the flat list by
 * substring. Tapping a located, hot, grouped or searched city all end in finishReturnCity.
 */
package cn.melbelia.wifizq.ui.find;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.dto.AreaDto;
import cn.melbelia.wifizq.utils.BaiDuMapUtil;
import cn.melbelia.wifizq.widget.IndexBar2;
import cn.melbelia.wifizq.widget.IndexBarDataHelperImpl;

import com.baidu.location.Address;
import com.google.gson.Gson;
import com.library.activity.BasicActivity;
import com.library.adapter.listview.BaseAdapterHelper;
import com.library.adapter.listview.QuickAdapter;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.library.widget.NGridView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ChooseArea2Activity extends BasicActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.indexBar)
    IndexBar2 indexBar;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @Bind(R.id.rl_all_brand_layout)
    RelativeLayout rlAllBrandLayout;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_cur_city)
    TextView tvCurCity;
    @Bind(R.id.searchResultListView)
    ListView searchResultListView;
    @Bind(R.id.tv_unresult)
    TextView tvUnresult;

    /**
     * Flat list of every area from the JSON; it is the lock shared by the loading thread and the
     * search filter.
     */
    private List<AreaDto> mDatas = new ArrayList<>();
    private View headView;
    private TextView tvLocationCity;
    private QuickAdapter<String> hotCityAdapter, searchCityAdapter;
    private QuickAdapter<GroupDto> groupAdaper;
    /**
     * One entry per initial letter, in the order letters first appear in mDatas; the list position
     * of group i is i + 1 because of the header view.
     */
    private List<GroupDto> groups = new ArrayList<>();
    private List<String> hotCity = new ArrayList<>();
    /**
     * States of the location lookup, which decide what a tap on the located-city text does.
     */
    private static final int typeLocationing = 0, locationFailure = 2, locationSuccess = 3;
    private int typeLocation = typeLocationing;


    /**
     * Starts this screen with request code 9 and passes the caller's current city, which
     * onGetBundle reads back under the same "curCity" key.
     */
    public static void open(@NonNull BasicActivity activity, String curCity) {
        Bundle bundle = new Bundle();
        bundle.putString("curCity", curCity);
        activity.startForResult(bundle, 9, ChooseArea2Activity.class);
    }

    private String curCity;

    @Override
    public void onGetBundle(Bundle bundle) {
        curCity = bundle.getString("curCity");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_choose_area2;
    }

    @Override
    protected void init() {
        tvTitle.setText("选择地区");
        LayoutInflater.from(this);
        headView = LayoutInflater.from(this).inflate(R.layout.head_choose_area, null);
        // A null or empty curCity shows the placeholder city text instead of the name.
        if (CheckUtil.isNull(curCity)) {
            tvCurCity.setText(String.format("当前城市：%1$s", "未选择城市"));
        } else {
            tvCurCity.setText(String.format("当前城市：%1$s", curCity));
        }
        tvLocationCity = (TextView) headView.findViewById(R.id.tv_location_city);
        tvLocationCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a lookup is still running the tap matches no case and does nothing; after
                // a failure it restarts the lookup, and after success it returns the shown city.
                switch (typeLocation) {
                    case locationFailure:
                        typeLocation = typeLocationing;
                        tvLocationCity.setText("定位中");
                        BaiDuMapUtil.startLocation(context, locationListener);
                        break;
                    case locationSuccess:
                        finishReturnCity(tvLocationCity.getText().toString());
                        break;
                }
            }
        });
        TextView tvHotCityKey = (TextView) headView.findViewById(R.id.tv_name);
        NGridView hotCityGridView = (NGridView) headView.findViewById(R.id.gridview);
        hotCityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the hot-city adapter, which stays empty until
                // MSG_LOAD_SUCCESS fills it.
                finishReturnCity(hotCityAdapter.getItem(position));
            }
        });
        hotCityAdapter = new QuickAdapter<String>(this, R.layout.item_child_area) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                helper.setText(R.id.tv_name, item);
            }
        };
        hotCityGridView.setAdapter(hotCityAdapter);
        tvHotCityKey.setText("热门城市");
        // Adding the head view makes it list position 0, which shifts every group down by one.
        listView.addHeaderView(headView);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The result list is rebuilt from scratch on every keystroke rather than narrowed
                // from the previous results.
                searchCityAdapter.clear();
                // Held while the loading thread fills mDatas, so a search never reads it halfway.
                synchronized (mDatas) {
                    for (AreaDto areaDto : mDatas) {
                        // An empty query matches every name, since contains("") is true, but the
                        // else branch below then hides both result views.
                        if (areaDto.getName().contains(etSearch.getText().toString())) {
                            searchCityAdapter.add(areaDto.getName());
                        }
                    }
                }
                // With a query, the no-result text and the result list are shown in turn depending
                // on whether any name matched.
                if (!CheckUtil.isNull(s.toString())) {
                    boolean none = searchCityAdapter.getCount() == 0;
                    tvUnresult.setVisibility(none ? View.VISIBLE : View.GONE);
                    searchResultListView.setVisibility(none ? View.GONE : View.VISIBLE);
                } else {
                    tvUnresult.setVisibility(View.GONE);
                    searchResultListView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchCityAdapter = new QuickAdapter<String>(this, R.layout.item_search_city) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                helper.setText(R.id.tv_name, item);
            }
        };
        searchResultListView.setAdapter(searchCityAdapter);
        searchResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                finishReturnCity(searchCityAdapter.getItem(position));
            }
        });
        // The lookup starts before the list data loads, so the header can show the located city
        // while the JSON is still being parsed.
        typeLocation = typeLocationing;
        BaiDuMapUtil.startLocation(context, locationListener);
        initData();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Builds the group adapter, wires the index bar and then posts MSG_LOAD_DATA; the adapter
     * starts empty until loading succeeds.
     */
    private void initData() {
        groupAdaper = new QuickAdapter<GroupDto>(this, R.layout.item_group_area) {
            @Override
            protected void convert(BaseAdapterHelper helper, GroupDto item) {
                NGridView gridView = helper.getView(R.id.gridview);
                helper.setText(R.id.tv_name, item.getGroupName());
                QuickAdapter<String> childAdapter;
                // A recycled row already holds a child adapter, so only a fresh row gets one built
                // and attached.
                if (gridView.getAdapter() == null) {
                    childAdapter = new QuickAdapter<String>(context, R.layout.item_child_area) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, String item) {
                            helper.setText(R.id.tv_name, item);
                            helper.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    TextView textView = (TextView) v;
                                    finishReturnCity(textView.getText().toString());
                                }
                            });
                        }
                    };
                    gridView.setAdapter(childAdapter);
                } else {
                    // Clearing the reused child adapter first stops cities from the row's previous
                    // group staying in the grid.
                    childAdapter = (QuickAdapter<String>) gridView.getAdapter();
                    childAdapter.clear();
                }
                LogUtil.simpleLog("QuickAdapter child" + item.getCitys());
                childAdapter.addAll(item.getCitys());
            }
        };
        // The index bar is hidden while the soft keyboard is open, judged from the layout's
        // visible frame.
        addLayoutListener(rlAllBrandLayout, indexBar);
        indexBar.setmPressedShowTextView(tvSideBarHint);
        indexBar.setOnLetterClickListener(new IndexBar2.OnLetterClickListener() {
            @Override
            public void onLetterClickListener(String letter) {

                for (int i = 0; i < groups.size(); i++) {
                    if (groups.get(i).getGroupName().equals(letter)) {
                        LogUtil.simpleLog("定位：" + groups.get(i).getGroupName());
                        // The +1 skips the header: if the letter matches groups index 2, the list
                        // scrolls to position 3.
                        listView.setSelection(i + 1);
                        break;
                    }
                }
            }
        });
        listView.setAdapter(groupAdaper);
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }


    /**
     * Registers a global-layout callback on main that toggles the index bar each time the layout
     * changes.
     */
    public void addLayoutListener(final View main, final View indexBar) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                main.getWindowVisibleDisplayFrame(r);
                int screenHeight = main.getRootView().getHeight();
                // Height of the root view below the visible frame, for example 1920 minus a bottom
                // of 1100 gives 820.
                int heightDifference = screenHeight - r.bottom;
                // A gap over 100 pixels is taken as the soft keyboard covering the screen; a
                // smaller gap shows the bar again.
                if (heightDifference > 100) {
                    indexBar.setVisibility(View.GONE);
                } else {
                    indexBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Puts the city name under the "city" key, sets RESULT_OK and closes the screen so the
     * caller's result callback receives it.
     */
    private void finishReturnCity(String city) {
        Intent intent = new Intent();
        intent.putExtra("city", city);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The callbacks may arrive off the main thread, so label updates go through runOnUiThread
     * while the state field is set directly.
     */
    private BaiDuMapUtil.BaiDuLocationListener locationListener = new BaiDuMapUtil.BaiDuLocationListener() {
        @Override
        public void onSuccess(final Address address, double lng, double lat) {
            typeLocation = locationSuccess;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvLocationCity.setText(address.city);
                }
            });
        }

        @Override
        public void onFailure(int errorCode) {
            typeLocation = locationFailure;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvLocationCity.setText("定位失败");
                }
            });
        }
    };


    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    private boolean isLoaded = false;

    /**
     * Created as an activity field, so its messages are handled on the main thread, where adapter
     * changes are made.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The thread field keeps a repeated MSG_LOAD_DATA from starting a second
                    // loading thread.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                // Adapters are filled here on the main thread only after the worker has finished
                // building both lists.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    hotCityAdapter.addAll(hotCity);
                    groupAdaper.addAll(groups);
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread: reads and parses the assets JSON, copies hot-city names, fills
     * mDatas and then groups it by initial letter.
     */
    private void initJsonData() {//解析数据

        String JsonData = getJson(this, "citys.json");//获取assets目录下的json文件数据

        AllCityDto allCityDto = parseData(JsonData);//用Gson 转成实体
        for (City city : allCityDto.getHots()) {
            hotCity.add(city.getName());
        }

        // mDatas is replaced under its lock so the search filter never iterates it while it is
        // half filled.
        synchronized (mDatas) {
            mDatas.clear();
            for (AreaDto city : allCityDto.getAll()) {
                mDatas.add(city);
            }
        }
        IndexBarDataHelperImpl indexBarDataHelper = new IndexBarDataHelperImpl();

        // Each area goes into the group whose name equals the upper-cased first letter of its
        // head, and a new group is appended when no such group exists yet.
        for (int i = 0; i < mDatas.size(); i++) {
            boolean hasGroup = false;
            for (int j = 0; j < groups.size(); j++) {
                // The head "changsha", for example, yields the group key "C".
                if (groups.get(j).getGroupName().equals(mDatas.get(i).getHead().substring(0, 1).toUpperCase())) {
                    hasGroup = true;
                    groups.get(j).getCitys().add(mDatas.get(i).getName());
                    break;
                }
            }
            if (!hasGroup) {
                GroupDto groupDto = new GroupDto();
                groupDto.setCitys(new ArrayList<String>());
                groupDto.setGroupName(mDatas.get(i).getHead().substring(0, 1).toUpperCase());
                groupDto.getCitys().add(mDatas.get(i).getName());
                groups.add(groupDto);
            }
        }
        LogUtil.simpleLog("长沙市：" + groups.get(2).getCitys());
        // Tells the Handler to fill the adapters now that hotCity and groups are complete.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Converts the JSON text with Gson; on any exception it prints the trace, posts
     * MSG_LOAD_FAILED and returns null.
     */
    public AllCityDto parseData(String result) {//Gson 解析
        AllCityDto mAllCityDto = null;
        try {
            Gson gson = new Gson();
            mAllCityDto = gson.fromJson(result, AllCityDto.class);

        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return mAllCityDto;
    }

    /**
     * Reads the named asset line by line into one string; on IOException it returns whatever was
     * read before the failure.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined with no separator, which JSON parsing tolerates since line
                // breaks there are only whitespace.
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Gson target for the whole file; the field names hots and all must match the JSON keys.
     */
    public class AllCityDto {

        private List<City> hots;
        private List<AreaDto> all;

        public List<City> getHots() {
            return hots;
        }

        public void setHots(List<City> hots) {
            this.hots = hots;
        }

        public List<AreaDto> getAll() {
            return all;
        }

        public void setAll(List<AreaDto> all) {
            this.all = all;
        }
    }


    /**
     * Element type of the hot-city list; only its name is used when filling hotCity.
     */
    public class City {

        private String head;
        private long id;
        private String name;
        private String pinyin;

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }
    }

    /**
     * A single index letter and the city names filed under it, shown as one row of the grouped
     * list.
     */
    class GroupDto {
        private String groupName;
        private List<String> citys;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<String> getCitys() {
            return citys;
        }

        public void setCitys(List<String> citys) {
            this.citys = citys;
        }
    }
}
