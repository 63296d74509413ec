/*
 * Lets the user pick an address: it takes an AddInfo from the "address" extra, or a blank one,
 * asks the Baidu location client for a single fix and fills a list with the points of interest
 * that come back. Tapping a row copies its name into the text field. Submit copies the field's
 * text into the AddInfo, which also holds the fix's latitude and longitude, and returns it to the
 * caller with result code addresscode. The client is started in onCreate and stopped in onDestroy.
 */
package com.dallebex.pro;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dallebex.adapter.AddressAdapter;
import com.dallebex.model.AddInfo;

import java.util.List;

public class AddressActivity extends BaseActivity implements BDLocationListener{

    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.address)
    EditText address;
    @Bind(R.id.datalist)
    ListView datalist;
    @Bind(R.id.submit_but)
    LinearLayout submitBut;
    private PoiSearch search;
    private LocationClient locationClient;
    private PoiNearbySearchOption option;
    private AddressAdapter addressAdapter;
    private AddInfo addInfo;
    private AddInfo info;
    /**
     * Passed to setResult as the result code rather than a request code, so the caller must
     * compare resultCode with it to find the returned AddInfo.
     */
    public static final int addresscode=0x0251;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationClient=new LocationClient(getApplicationContext());
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        addInfo= (AddInfo) getIntent().getSerializableExtra("address");
        // A caller that passes no "address" extra still gets a usable object, so later field
        // writes never meet null.
        if(addInfo==null){
            addInfo=new AddInfo();
        }
        address.setText(addInfo.address);
        backBut.setVisibility(View.VISIBLE);
        title.setText("位置选择");
        // The listener is registered before initLocation starts the client, so the single fix
        // reaches onReceiveLocation.
        locationClient.registerLocationListener(this);
        initLocation();
    }
    @OnClick(R.id.submit_but)
    public void getsub(){
        String addressstr=address.getText().toString();
        // An empty field only shows a toast; the screen stays open and no result is set.
        if(TextUtils.isEmpty(addressstr)){
            showToast("你还没有输入地址");
        }else {
            // The field's text wins over the name a row tap wrote, so manual edits made after
            // picking a row are kept.
            addInfo.address=address.getText().toString();
            Intent intent=new Intent();
            intent.putExtra("address", addInfo);
            setResult(addresscode, intent);
            finish();
        }
    }
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度

        option.setCoorType("bd09ll");//设置返回经纬度坐标类型：百度经纬度坐标

        option.setScanSpan(0);//设置发起定位请求的间隔，0代表单次定位

        option.setIsNeedAddress(true);//设置是否使用地址信息

        option.setOpenGps(true);//设置是否使用gps

        option.setLocationNotify(true);//设置是否当gps有效时输出GPS结果

        option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到

        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果，可以在BDLocation.getPoiList里得到

        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位进程

        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息

        option.setEnableSimulateGps(false);//设置是否需要过滤GPS仿真结果

        locationClient.setLocOption(option);

        locationClient.start();
    }

    @OnItemClick(R.id.datalist)
    public void setAddress(int pos){
        // The list has rows only after onReceiveLocation has created addressAdapter, so a row
        // click always finds it set.
        Poi poi=addressAdapter.getItem(pos);
        addInfo.address=poi.getName();
        address.setText(poi.getName());
    }
    /**
     * 接收定位的结果
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation){
        // Coordinates are stored even when the fix brings no POI list, so a submitted AddInfo
        // carries the latest fix.
        addInfo.lat=bdLocation.getLatitude();
        addInfo.lon=bdLocation.getLongitude();
        List<Poi> list=bdLocation.getPoiList();
        // A null or empty list leaves the list as it was, with no adapter if none was set before.
        if(list!=null&&list.size()>0){
            addressAdapter=new AddressAdapter(this,list);
            datalist.setAdapter(addressAdapter);
        }
    }

    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister first and then stop, so the client no longer calls into this destroyed
        // activity.
        locationClient.unRegisterLocationListener(this);
        locationClient.stop();
    }
}
