/*
 * Hosts an OrderFragment under a collapsible filter panel and turns the panel's inputs into the
 * fragment's search keys and the presenter's filters. Order number, partner order number, status,
 * team member and two date ranges can be edited freely. Nothing reaches the fragment until
 * applyFilters validates the ranges or resetFilters clears them, and both end in applyToFragment,
 * which pushes every filter and refreshes the list. The four range calendars are shared between
 * the date-picker callbacks and applyToFragment, with null meaning an unset end. Team members load
 * asynchronously into the member spinner, and the fragment reports its result count back into a
 * text view.
 */
package com.quavora.artisan.ui.activity.order;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.TeamMembersResponse;
import com.quavora.artisan.response.vo.MemberVO;
import com.quavora.artisan.ui.contract.OrderContract;
import com.quavora.artisan.ui.fragment.OrderFragment;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.RequestListener;
import com.quavora.artisan.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SearchOrderActivity extends BaseActivity {

    /**
     * Parallel to STATUS_VALUES: applyToFragment uses the selected spinner position from these
     * labels as an index into STATUS_VALUES, so both arrays must keep the same length and order.
     */
    public static final String[] STATUS_LABELS = {"全部", "待预约", "待上门", "待施工", "待客户支付", "待客户验收"};
    /**
     * The first entry, paired with the first label, is an empty string passed to setSearchKeys as
     * the status; the rest are sent as written. Example: selecting the third label (position 2)
     * sends WAITING_SERVE.
     */
    public static final String[] STATUS_VALUES = {"",
            "WAITING_COMMUNICATE",
            "WAITING_SERVE",
            "WAITING_CONSTRUCT",
            "WAITING_CUSTOMER_PAY",
            "WAITING_CUSTOMER_ACCEPT"};

    public OrderFragment mFragment;
    public EditText mEtOrderNumber;
    public EditText mEtPartnerOrderNumber;
    public Spinner mSpinnerStatus;
    public Spinner mSpinnerMember;
    public TextView mTvDateStart;
    public TextView mTvDateEnd;
    public TextView mTvDispatchStart;
    public TextView mTvDispatchEnd;
    public Button mBtnReset;
    public Button mBtnApply;
    public ScrollView mFilterPanel;
    public View mCollapsedBar;
    public TextView mTvResultCount;

    /**
     * Holds members in the order the server returned them; member spinner position p greater than
     * 0 refers to element p - 1, because position 0 is the leading label added before the members.
     */
    public List<MemberVO> mMemberList = new ArrayList<>();
    /**
     * Stays empty until a member is picked, and goes back to empty on position 0 or on reset.
     */
    public String mSelectedArtisanId = "";

    /**
     * A null value means that end of the range is unset. The pickers set start ends to the first
     * millisecond of the chosen day and end ends to its last millisecond.
     */
    public Calendar mBeginCalendar = null;
    public Calendar mEndCalendar = null;
    public Calendar mDispatchStartCalendar = null;
    public Calendar mDispatchEndCalendar = null;
    /**
     * Captured once when the activity is created, and used only as the date a picker opens on when
     * its calendar is unset.
     */
    public final Calendar mCurrentCalendar = Calendar.getInstance();
    /**
     * Used only for the text shown on the date views; the filters themselves are sent as Calendar
     * milliseconds.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_order;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mEtOrderNumber = findViewById(R.id.et_order_number);
        mEtPartnerOrderNumber = findViewById(R.id.et_partner_order_number);
        mSpinnerStatus = findViewById(R.id.spinner_status);
        mSpinnerMember = findViewById(R.id.spinner_member);
        mTvDateStart = findViewById(R.id.tv_date_start);
        mTvDateEnd = findViewById(R.id.tv_date_end);
        mTvDispatchStart = findViewById(R.id.tv_dispatch_start);
        mTvDispatchEnd = findViewById(R.id.tv_dispatch_end);
        mBtnReset = findViewById(R.id.btn_reset);
        mBtnApply = findViewById(R.id.btn_apply);
        mFilterPanel = findViewById(R.id.filter_panel);
        mCollapsedBar = findViewById(R.id.collapsed_bar);
        mTvResultCount = findViewById(R.id.tv_result_count);

        // applyFilters shows this bar when it collapses the panel; tapping the bar reopens the
        // panel.
        mCollapsedBar.setOnClickListener(v -> expandFilterPanel());

        // Status spinner
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, STATUS_LABELS);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerStatus.setAdapter(statusAdapter);

        // Member spinner - initial with "全部"
        initMemberSpinner();

        // Load members from API
        loadTeamMembers();

        // Date pickers
        mTvDateStart.setOnClickListener(v -> showDatePicker(mBeginCalendar, true, false));
        // Each lambda reads its calendar field at click time, so a picker opens on the last chosen
        // date, or on the creation-day date when unset.
        mTvDateEnd.setOnClickListener(v -> showDatePicker(mEndCalendar, false, false));
        mTvDispatchStart.setOnClickListener(v -> showDatePicker(mDispatchStartCalendar, true, true));
        mTvDispatchEnd.setOnClickListener(v -> showDatePicker(mDispatchEndCalendar, false, true));

        // Reset applies at once, while apply validates the ranges first and then collapses the
        // panel.
        mBtnReset.setOnClickListener(v -> resetFilters());
        mBtnApply.setOnClickListener(v -> applyFilters());

        // Create fragment
        mFragment = OrderFragment.getInstance("ALL");
        // Called by the fragment with its count, and replaces the text each time.
        mFragment.setOnResultCountListener(count -> {
            mTvResultCount.setText("共 " + count + " 条结果");
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in R.id.content before adding this one.
        transaction.replace(R.id.content, mFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Gives the spinner a valid position 0 before the member request returns. No selection
     * listener is attached here, so a failed or empty load keeps mSelectedArtisanId empty.
     */
    public final void initMemberSpinner() {
        List<String> labels = new ArrayList<>();
        labels.add("全部");
        ArrayAdapter<String> memberAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, labels);
        memberAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerMember.setAdapter(memberAdapter);
    }

    public final void loadTeamMembers() {
        NetworkManager.getInstance().getTeamMembers(new RequestListener<TeamMembersResponse>() {
            @Override
            public void onSuccess(TeamMembersResponse response) {
                // A null or empty response leaves the placeholder spinner and any previous
                // mMemberList untouched.
                if (response == null || CollectionUtils.isEmpty(response.members)) {
                    return;
                }
                // The list is cleared and refilled before the labels are built, so spinner
                // positions and list indexes stay aligned with an offset of one.
                mMemberList.clear();
                mMemberList.addAll(response.members);

                List<String> labels = new ArrayList<>();
                labels.add("全部");
                for (MemberVO m : mMemberList) {
                    labels.add(m.artisanName);
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(SearchOrderActivity.this,
                        android.R.layout.simple_spinner_item, labels);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mSpinnerMember.setAdapter(adapter);

                // The listener is attached only after members exist, so it never maps a position
                // into an empty list.
                mSpinnerMember.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            mSelectedArtisanId = "";
                        } else {
                            // Example: with members X and Y, position 2 selects Y's artisanId.
                            mSelectedArtisanId = mMemberList.get(position - 1).artisanId;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            @Override
            public void onFailed(VolleyError error) {
                // Silently ignore; keep default member list
            }
        });
    }

    /**
     * current only picks the date the dialog opens on, because the callback assigns the fields
     * directly. Start picks are set to 00:00:00.000 and end picks to 23:59:59.999, so choosing the
     * same day for both ends covers that whole day. DatePickerDialog reports a zero-based month,
     * which is what Calendar.set expects.
     */
    public final void showDatePicker(Calendar current, boolean isStart, boolean isDispatchDate) {
        Calendar cal = current != null ? current : mCurrentCalendar;
        DatePickerDialog dialog = new DatePickerDialog(this,
                (view, year, month, dayOfMonth) -> {
                    Calendar newTime = Calendar.getInstance();
                    if (isStart) {
                        newTime.set(year, month, dayOfMonth, 0, 0, 0);
                        newTime.set(Calendar.MILLISECOND, 0);
                    } else {
                        newTime.set(year, month, dayOfMonth, 23, 59, 59);
                        newTime.set(Calendar.MILLISECOND, 999);
                    }
                    String dateStr = DATE_FORMAT.format(newTime.getTime());

                    if (isDispatchDate) {
                        if (isStart) {
                            // A start after the current end clears the end instead of rejecting
                            // the start, so applyFilters will then ask for a new end.
                            if (mDispatchEndCalendar != null && newTime.after(mDispatchEndCalendar)) {
                                mDispatchEndCalendar = null;
                                resetDateText(mTvDispatchEnd, "结束日期");
                            }
                            mDispatchStartCalendar = newTime;
                            setDateText(mTvDispatchStart, dateStr);
                        } else {
                            // An end before the start is refused with a toast, and the previous
                            // end and its text stay as they were. The same day is accepted,
                            // because its end time of 23:59:59.999 is not before a start at
                            // midnight.
                            if (mDispatchStartCalendar != null && newTime.before(mDispatchStartCalendar)) {
                                ToastUtils.toast("结束时间不能早于开始时间");
                                return;
                            }
                            mDispatchEndCalendar = newTime;
                            setDateText(mTvDispatchEnd, dateStr);
                        }
                    } else {
                        if (isStart) {
                            // Same rule as for the dispatch range: a later start clears the end,
                            // while an earlier end is refused below.
                            if (mEndCalendar != null && newTime.after(mEndCalendar)) {
                                mEndCalendar = null;
                                resetDateText(mTvDateEnd, "结束日期");
                            }
                            mBeginCalendar = newTime;
                            setDateText(mTvDateStart, dateStr);
                        } else {
                            if (mBeginCalendar != null && newTime.before(mBeginCalendar)) {
                                ToastUtils.toast("结束时间不能早于开始时间");
                                return;
                            }
                            mEndCalendar = newTime;
                            setDateText(mTvDateEnd, dateStr);
                        }
                    }
                },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Black text marks a chosen date; resetDateText puts back the hint in gray for an unset end.
     */
    public final void setDateText(TextView tv, String text) {
        tv.setText(text);
        tv.setTextColor(getResources().getColor(R.color.black));
    }

    public final void resetDateText(TextView tv, String hint) {
        tv.setText(hint);
        tv.setTextColor(getResources().getColor(R.color.gray));
    }

    /**
     * Clears every input and its stored state, then applies right away. No validation is needed
     * because all ranges are now empty, and the panel is left open.
     */
    public final void resetFilters() {
        mEtOrderNumber.setText("");
        mEtPartnerOrderNumber.setText("");
        mSpinnerStatus.setSelection(0);
        mSpinnerMember.setSelection(0);
        mSelectedArtisanId = "";
        mBeginCalendar = null;
        mEndCalendar = null;
        resetDateText(mTvDateStart, "开始日期");
        resetDateText(mTvDateEnd, "结束日期");
        mDispatchStartCalendar = null;
        mDispatchEndCalendar = null;
        resetDateText(mTvDispatchStart, "开始日期");
        resetDateText(mTvDispatchEnd, "结束日期");
        applyToFragment();
    }

    /**
     * Each range must have both ends or neither; a half-filled range stops here with a toast, and
     * nothing is sent to the fragment.
     */
    public final void applyFilters() {
        hideKeyboard();
        if (mBeginCalendar != null && mEndCalendar == null) {
            ToastUtils.toast("请选择预约时间的结束日期");
            return;
        }
        if (mBeginCalendar == null && mEndCalendar != null) {
            ToastUtils.toast("请选择预约时间的开始日期");
            return;
        }
        if (mDispatchStartCalendar != null && mDispatchEndCalendar == null) {
            ToastUtils.toast("请选择派单时间的结束日期");
            return;
        }
        if (mDispatchStartCalendar == null && mDispatchEndCalendar != null) {
            ToastUtils.toast("请选择派单时间的开始日期");
            return;
        }
        applyToFragment();
        collapseFilterPanel();
    }

    public final void collapseFilterPanel() {
        mFilterPanel.setVisibility(View.GONE);
        mCollapsedBar.setVisibility(View.VISIBLE);
    }

    public final void expandFilterPanel() {
        mFilterPanel.setVisibility(View.VISIBLE);
        mCollapsedBar.setVisibility(View.GONE);
    }

    public final void hideKeyboard() {
        View focused = getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
            focused.clearFocus();
        }
    }

    /**
     * Reads the current widget values, so text typed since the last apply is included. Search keys
     * go to the fragment, while the member and date filters go to the presenter and are skipped
     * when it is null; the list still refreshes in that case.
     */
    public final void applyToFragment() {
        if (mFragment == null) return;

        String orderNumber = mEtOrderNumber.getText().toString().trim();
        String partnerOrderNumber = mEtPartnerOrderNumber.getText().toString().trim();
        int statusPos = mSpinnerStatus.getSelectedItemPosition();
        // The spinner position indexes STATUS_VALUES directly, which relies on the two status
        // arrays staying parallel.
        String status = STATUS_VALUES[statusPos];

        mFragment.setSearchKeys(orderNumber, status, partnerOrderNumber);

        OrderContract.Presenter presenter = mFragment.getPresenter();
        if (presenter != null) {
            // This is empty when the leading option is selected or when members never loaded.
            presenter.setChooseArtisanFilter(mSelectedArtisanId);

            // Times are pushed only when both ends are set; a range with no dates clears the one
            // the presenter kept.
            if (mBeginCalendar != null && mEndCalendar != null) {
                presenter.setTime(mBeginCalendar.getTimeInMillis(), mEndCalendar.getTimeInMillis());
            } else {
                presenter.setTime(null, null);
            }
            if (mDispatchStartCalendar != null && mDispatchEndCalendar != null) {
                presenter.setAssignTime(mDispatchStartCalendar.getTimeInMillis(), mDispatchEndCalendar.getTimeInMillis());
            } else {
                presenter.setAssignTime(null, null);
            }
        }

        // Reloads the list with the filters just set.
        mFragment.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mFragment != null) {
            mFragment.onRefresh();
        }
    }
}
