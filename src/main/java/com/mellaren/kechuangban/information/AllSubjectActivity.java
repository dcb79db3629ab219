/*
 * Shows a two-column grid of subjects beside a vertical group of radio-button tabs, and the first
 * tab, id 1, is re-created on every reset. onCreate builds the views, resets the tabs and requests
 * the category list, then registers with EventBus so that a login event repeats the reset and the
 * request; onDestroy unregisters. Each request goes through SubjectApi with a callback object that
 * is handed this activity. The subjects list is the one the adapter wraps, so the list and adapter
 * returned by the static getters are what the grid renders.
 */
package com.mellaren.kechuangban.information;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.swipebacklayout.SwipeBackActivity;

import app.account.event.LoginEvent;
import app.adapter.SingleTypeAdapter;
import app.subject.ui.SubjectApi;
import app.information.AllSubjectBackListener;
import app.information.SubjectHeaderCallback;
import app.information.SubjectItemListCallback;
import app.information.SubjectListCallback;
import app.information.TabCheckListener;
import app.information.holder.SubjectViewHolder;
import app.information.model.Subject;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllSubjectActivity extends SwipeBackActivity {
    public final int defaultTabId = 1;

    public String logTag = "AllSubject";
    public SingleTypeAdapter<Subject> adapter;

    /**
     * Passed as the height of each tab button in addTab; initViews sets it by converting 50dp to
     * pixels for the screen's density.
     */
    public int tabWidth;

    /**
     * The adapter is built on this exact list, so contents must be changed in place; assigning a
     * new list would leave the grid showing the old one.
     */
    public List<Subject> subjects;
    public RecyclerView recyclerView;
    public RadioGroup tabGroup;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_subject);

        // Must be created before initViews, which hands this list to the adapter.
        subjects = new ArrayList<>();
        // initViews assigns tabGroup, so it has to run before resetTabs touches the group.
        initViews();
        resetTabs();
        loadSubjects();
        // Registration comes after the first load, so a login event posted earlier during onCreate
        // is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery keeps the view changes in resetTabs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onLogin(LoginEvent event) {
        Log.i(logTag, "onLogin: ");
        resetTabs();
        loadSubjects();
    }

    public final void loadSubjects() {
        SubjectApi.fetchCategories(new SubjectItemListCallback(this));
    }

    public final void resetTabs() {
        // Drops every tab, including any added later through addTab, so only the default tab
        // exists after a reset.
        tabGroup.removeAllViews();
        addTab("推荐", 1);
        // RadioGroup keeps its checked id through removeAllViews, and checking that id again
        // calls no listener, so the first tab's list is loaded here then.
        if (tabGroup.getCheckedRadioButtonId() == 1) {
            fetchAllSubjects();
            // Re-check the newly added button without calling the listener, so it shows as checked.
            tabGroup.setOnCheckedChangeListener(null);
            tabGroup.clearCheck();
            tabGroup.check(1);
            tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
        }
        // When the old checked id was not 1 (for example on the first call), this check fires the
        // listener set in initViews; when it was 1, the branch above has already checked it, and
        // RadioGroup ignores a check of the current id.
        tabGroup.check(1);
    }

    public final void initViews() {
        tabWidth = DensityUtils.dpToPx(this, 50F);

        findViewById(R.id.back).setOnClickListener(new AllSubjectBackListener(this));
        tabGroup = (RadioGroup) findViewById(R.id.all_subject_tabs);

        recyclerView = (RecyclerView) findViewById(R.id.all_subject_recycler);
        // Two columns per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        adapter = new SingleTypeAdapter<Subject>(SubjectViewHolder.class, subjects);
        recyclerView.setAdapter(adapter);

        tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
    }

    /**
     * Loads the list for the default tab, id 1.
     */
    public final void fetchAllSubjects() {
        SubjectApi.fetchHotSubjects(new SubjectHeaderCallback(this));
    }

    /**
     * The category id is passed to the API unchanged.
     */
    public final void loadPage(int categoryId) {
        SubjectApi.fetchSubjectsByCategory(categoryId, new SubjectListCallback(this));
    }

    public final void addTab(String tabTitle, int tabId) {
        RadioButton tabButton = new RadioButton(this);
        // Full width and tabWidth high, so the tabs stack one per row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabWidth);
        tabButton.setLayoutParams(params);
        tabButton.setTextSize(16F);
        tabButton.setGravity(Gravity.CENTER);
        tabButton.setTextColor(getResources().getColorStateList(R.color.tab_selector));
        tabButton.setButtonDrawable(R.drawable.tab_button_selector);
        tabButton.setBackgroundColor(getResources().getColor(R.color.transparent));

        tabButton.setText(tabTitle);
        // This id is what tabGroup reports as checked, so each tab needs its own id; 1 belongs to
        // the default tab.
        tabButton.setId(tabId);
        tabGroup.addView(tabButton);
    }

    /**
     * Unlike WebActivity.start, no FLAG_ACTIVITY_NEW_TASK is added, so the context should be an
     * Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AllSubjectActivity.class);
        context.startActivity(intent);
    }

    public static void startForResult(Context context, int code) {
        // The context must be an Activity; the cast on the next line throws ClassCastException
        // otherwise.
        Intent intent = new Intent(context, AllSubjectActivity.class);
        ((Activity) context).startActivityForResult(intent, code);
    }

    /**
     * These static helpers expose the activity's fields and loaders to code outside the class.
     */
    public static List<Subject> getSubjects(AllSubjectActivity activity) {
        return activity.subjects;
    }

    public static SingleTypeAdapter<Subject> getAdapter(AllSubjectActivity activity) {
        return activity.adapter;
    }

    public static String getLogTag(AllSubjectActivity activity) {
        return activity.logTag;
    }

    public static void loadAllSubjects(AllSubjectActivity activity) {
        activity.fetchAllSubjects();
    }

    public static void loadPage(AllSubjectActivity activity, int categoryId) {
        activity.loadPage(categoryId);
    }

    public static void addTab(AllSubjectActivity activity, String tabTitle, int tabId) {
        activity.addTab(tabTitle, tabId);
    }
}
