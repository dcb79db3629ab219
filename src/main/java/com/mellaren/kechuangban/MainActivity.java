/*
 * Hosts the five bottom tabs with their fragments and handles leaving the app with a double back
 * press. onCreate builds the tab host, initialises the WebViewManager singleton and registers on
 * EventBus, and onDestroy releases and unregisters them. Between onStart and onStop the
 * NoticePoller singleton runs, and each TypeRedDotEvent toggles the red dot on the first tab. An
 * "index" extra from start() or onNewIntent selects a tab. On Huawei devices, initTabs connects
 * HMS before building the tabs and requests a push token afterwards.
 */
package com.mellaren.kechuangban;

import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.mellaren.kechuangban.base.BaseActivity;
import com.mellaren.kechuangban.rolling.widget.CommitFixFragmentTabHost;
import com.huawei.android.hms.agent.HMSAgent;

import app.core.HmsConnectListener;
import app.core.HmsTokenListener;
import app.core.Tab0ClickListener;
import app.core.Tab1ClickListener;
import app.core.Tab2ClickListener;
import app.core.Tab4ClickListener;
import d.d.a.activity.ActivityStack;
import app.company.ui.CompanyListFragment;
import figure.ui.FigureFragment;
import app.information.InformationFragment;
import notice.NoticePoller;
import notice.event.TypeRedDotEvent;
import app.rolling.detail.RollDetailFragment;
import app.stock.list.StockListFragment;
import app.util.DeviceInfo;
import app.stock.detail.WebViewManager;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    public CommitFixFragmentTabHost tabHost;

    public LayoutInflater inflater;

    // 显示红点的view
    public View redDotView;

    /**
     * Kept so that the second back press can cancel the prompt before finishing the activities.
     */
    public Toast exitToast;

    //上一次返回键按下时间
    public long lastBackPressTime = 0;

    // 在Tab布局创建多少个Tab
    @SuppressWarnings("unchecked")
    public Class fragmentClasses[] = {RollDetailFragment.class,
            InformationFragment.class,
            CompanyListFragment.class,
            StockListFragment.class,
            FigureFragment.class};

    // Tab选项图片,显示图片，也可以显示文字
    public int tabIcons[] = {
            R.drawable.selector_tab_rolding,
            R.drawable.selector_tab_information,
            R.drawable.selector_tab_company,
            R.drawable.selector_tab_stock,
            R.drawable.selector_tab_figure
    };

    // Tab选项标题
    public String tabTitles[] = {"电报", "资讯", "公司", "行情", "人物"};

    public static CommitFixFragmentTabHost getTabHost(MainActivity activity) {
        return activity.tabHost;
    }

    public static View getRedDotView(MainActivity activity) {
        return activity.redDotView;
    }

    public static String[] getTabTitles(MainActivity activity) {
        return activity.tabTitles;
    }

    /**
     * Passes index -1, which selects no tab explicitly, so the tab host shows its default first
     * tab.
     */
    public static void start(Context context                                                                    ) {
        start(context,-1);
    }

    public static void start(Context context  ,int index) {
        start(context, index, true);
    }

    /**
     * From a non-Activity context the intent needs NEW_TASK to start at all; CLEAR_TASK also
     * replaces whatever task already exists. If the intent is delivered to an existing instance,
     * isFocusJump decides whether onNewIntent applies the index.
     */
    public static void start(Context context, int index, boolean isFocusJump) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.putExtra("index",index);
        intent.putExtra("isFocusJump",isFocusJump);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. For example, presses at t=0 and t=1500 differ by 1500,
        // which is not above 2000, so the else branch runs. A second press at t=2500 instead shows
        // the toast again and restarts the window. The first press always shows the toast, because
        // lastBackPressTime starts at 0.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastBackPressTime) > 2000) {//2秒
            exitToast = Toast.makeText(this, "再按一次退出!", Toast.LENGTH_SHORT);
            exitToast.show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            /*关闭所有Activity退出*/
            if(exitToast != null) {
                exitToast.cancel();
            }
            ActivityStack.finishAll();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // 初始化底部Tab
        initTabs();
        WebViewManager.getInstance().init();

        // 注册事件总线
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        WebViewManager.getInstance().release();
        // Unregistering stops EventBus from delivering red-dot events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainRollRedDotEvent(TypeRedDotEvent event) {
        // Delivered on the main thread. Registration happens in onCreate after initTabs, so
        // redDotView is already set when any event arrives.
        redDotView.setVisibility(event.value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras. An index of 0, or the default
        // -1, leaves the current tab as it is.
        setIntent(intent);
        if(intent.getBooleanExtra("isFocusJump",false)){
            final int index=intent.getIntExtra("index",-1);
            if(index > 0 ){
                tabHost.setCurrentTab(index);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // 启动通知轮询任务
        NoticePoller.getInstance().start();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Paired with the start in onStart, so polling runs only while the activity is visible.
        NoticePoller.getInstance().stop();
    }

    public final void connectHms() {
        // The brand check is exact and case-sensitive; on any other brand the HMS connect and
        // token request do nothing.
        if("HUAWEI".equals(DeviceInfo.getBrand())) {
            HMSAgent.connect(this, new HmsConnectListener(this));
        }
    }

    public final void requestHmsPushToken() {
        if("HUAWEI".equals(DeviceInfo.getBrand())) {
            HMSAgent.Push.getToken(new HmsTokenListener(this));
        }
    }

    /**
     * 初始化所有需要显示的tab选项
     */
    public void initTabs() {
        //connect to Hms service
        connectHms();

        inflater = LayoutInflater.from(this);
        // The layout must contain a CommitFixFragmentTabHost with the framework id
        // android.R.id.tabhost, and fragments are placed into R.id.flat_content.
        tabHost = (CommitFixFragmentTabHost) findViewById(android.R.id.tabhost);
        // 注意这里指定的container的id是R.id.flat_content
        tabHost.setup(this, getSupportFragmentManager(), R.id.flat_content);

        // Each pass pairs fragmentClasses[i] with tabTitles[i] as the tab tag and with the view
        // from createTabView(i). fragmentClasses, tabIcons and tabTitles must therefore keep
        // matching lengths and order (five entries each).
        for (int i = 0; i < fragmentClasses.length; i++) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]).setIndicator(createTabView(i));
            tabHost.addTab(tabSpec, fragmentClasses[i], null);
        }

        // Custom click listeners replace the default handling on tabs 0, 1, 2 and 4, while tab 3
        // keeps the tab host's own click behaviour. Adding or removing tabs must keep these
        // indexes valid.
        tabHost.getTabWidget().getChildTabViewAt(0).setOnClickListener(new Tab0ClickListener(this));
        tabHost.getTabWidget().getChildTabViewAt(1).setOnClickListener(new Tab1ClickListener(this));
        tabHost.getTabWidget().getChildTabViewAt(2).setOnClickListener(new Tab2ClickListener(this));
        tabHost.getTabWidget().getChildTabViewAt(4).setOnClickListener(new Tab4ClickListener(this));

        //设置焦点
        int index = getIntent().getIntExtra("index", -1);
        // Same rule as onNewIntent: only an index above 0 switches tabs, read here from the
        // launching intent.
        if(index > 0 ) {
            tabHost.setCurrentTab(index);
        }

        //request hms push service token
        requestHmsPushToken();
    }

    public final View createTabView(final int position) {
        // Inflates one tab indicator. A tabIcons entry of 0 leaves the image unset, and only
        // position 0 stores its red dot view for TypeRedDotEvent.
        View viewTab = inflater.inflate(R.layout.item_tab, null);
        ImageView imgTab = (ImageView) viewTab.findViewById(R.id.tab_item_img);
        TextView tvTab = (TextView) viewTab.findViewById(R.id.tab_item_text);

        int id = tabIcons[position];
        tvTab.setText(tabTitles[position]);
        if (id != 0) {
            imgTab.setImageResource(id);
        }
        tvTab.setText(tabTitles[position]);
        if(position == 0) {
            redDotView = viewTab.findViewById(R.id.red_dot);
        }
        return viewTab;
    }
}
