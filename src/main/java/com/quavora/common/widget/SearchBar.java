/*
 * Compound search bar that inflates a layout holding a text field, a shared clear/voice button, a
 * cancel view, a search button, side spacers, a divider and an optional popup spinner, and reports
 * user actions to a SearchListener. Visibility flags come from XML attributes or setters, and on
 * every text change the watcher uses them to decide which of those views show. The search button
 * is clickable only while setSearchEnable has set this view as its listener, unless search is
 * forced on. init inflates the views before it applies any attribute, because every setter touches
 * them.
 */
package com.quavora.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.quavora.common.R;

/**
 * 搜索框
 *
 */
public class SearchBar extends LinearLayout implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Icon shown on the shared button while the field has text and clearing is enabled.
     */
    public static final int DEL_IMAGE_RESOURCE = R.drawable.del;
    public static final int VOICE_IMAGE_RESOURCE = R.drawable.searchbar_btn_voice;

    /**
     * Child views are looked up in initView during construction, so every setter and listener
     * relies on them being set.
     */
    public EditText mSearchEditText;
    public View mCancelView;
    public ImageView mDelOrVoiceBtn;
    public TextView mSearchBtn;
    public View mSearchLeftSpace;
    public View mSearchRightSpace;
    public PopupMenu mPopupMenu;
    public TextView mSpinnerBtn;
    public View mDividerView;

    /**
     * Receives every callback; while null, user actions still update the views but are reported to
     * no one.
     */
    public SearchListener mSearchListener;
    /**
     * Label of the search button; init gives it a fixed default, and the searchText attribute
     * replaces it.
     */
    public String mSearchText;
    //是否显示语音搜索按钮
    public boolean mIsShowVoiceButton = false;
    //是否显示取消按钮
    public boolean mIsShowCancelButton = true;
    //是否显示清除按钮
    public boolean mIsShowClearButton = true;
    //是否显示搜索按钮
    public boolean mIsShowSearchButton = true;
    //是否强制把搜索按钮显示为可点击
    public boolean mIsForceSearchEnable = false;
    //搜索按钮颜色
    public int mBtnColor;
    /**
     * Search button text color used while search is disabled and not forced.
     */
    public int mDisableBtnColor;

    public SearchBar(Context context) {
        super(context);
        init(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The four-argument LinearLayout constructor only exists from Lollipop, hence the API
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Applies each attribute through the public setters so that flags and view visibility agree,
     * then attaches listeners last.
     */
    public final void init(Context context, AttributeSet attrs) {
        initView();
        mSearchText = "搜索";
        mBtnColor = Color.parseColor("#ffffff");
        mDisableBtnColor = Color.parseColor("#cccccc");

        // Without attributes, the field defaults stand and child visibility stays as the layout
        // declares it.
        if (null != attrs) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SearchBar);
            setShowVoiceButton(ta.getBoolean(R.styleable.SearchBar_showVoiceButton, false));
            setShowCancelButton(ta.getBoolean(R.styleable.SearchBar_showCancelButton, true));
            setShowClearButton(ta.getBoolean(R.styleable.SearchBar_showClearButton, true));
            setShowSearchButton(ta.getBoolean(R.styleable.SearchBar_showSearchButton, true));
            setShowDivider(ta.getBoolean(R.styleable.SearchBar_search_bar_showDivider, true));
            setBackgroundColor(ta.getColor(R.styleable.SearchBar_backgroundColor, Color.parseColor("#f2f2f2")));
            String hint = ta.getString(R.styleable.SearchBar_hint);
            // A missing or empty hint keeps whatever hint the layout set.
            if (null != hint) {
                if (!TextUtils.isEmpty(hint)) {
                    setSearchHintText(hint);
                }
            }
            hint = ta.getString(R.styleable.SearchBar_searchText);
            if (null != hint) {
                if (!TextUtils.isEmpty(hint)) {
                    mSearchText = hint;
                    setSearchText(mSearchText);
                }
            }
            ta.recycle();
        }
        initViewListener();
    }

    public final void initView() {
        setOrientation(VERTICAL);
        // attachToRoot is true, so the inflated children become direct children of this vertical
        // layout.
        LayoutInflater.from(getContext()).inflate(R.layout.search_bar, this, true);//这里利用inflate加载布局
        mSearchEditText = (EditText) findViewById(R.id.search_edit_text);
        mSearchBtn = (TextView) findViewById(R.id.search_btn);
        mCancelView = findViewById(R.id.cancel_btn);
        mDelOrVoiceBtn = (ImageView) findViewById(R.id.search_del_or_voice);
        mSearchLeftSpace = findViewById(R.id.search_left_margin);
        mSearchRightSpace = findViewById(R.id.search_right_margin);
        mDividerView = findViewById(R.id.divider);
        mSpinnerBtn = (TextView) findViewById(R.id.spinner_btn);
    }

    public final void initViewListener() {
        mCancelView.setOnClickListener(this);
        mDelOrVoiceBtn.setOnClickListener(this);
        //软键盘监听
        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action triggers a search, but returning true consumes
                // every editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (null != mSearchListener) {
                        String searchInfo = mSearchEditText.getText().toString().trim();
                        // Whitespace-only input such as "  " trims to "" and is dropped unless
                        // search is forced on.
                        if (!TextUtils.isEmpty(searchInfo) || mIsForceSearchEnable) {
                            mSearchListener.onSearch(searchInfo);
                        }
                    }
                }
                return true;
            }
        });
        //输入文本变化时候触发
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != mSearchListener) {
                    // The listener gets the trimmed text on every change, including the change to
                    // empty.
                    mSearchListener.onContentChanged(s.toString().trim());
                }
                // The raw length is used here, so "  " still shows the clear and search buttons,
                // while the trim check below keeps search disabled.
                if (s.toString().length() > 0) {
                    //判断是否显示"清除按钮"
                    if (mIsShowClearButton) {
                        // Clearing takes precedence over voice when both are enabled, because the
                        // two share one button.
                        mDelOrVoiceBtn.setVisibility(View.VISIBLE);
                        mDelOrVoiceBtn.setImageResource(DEL_IMAGE_RESOURCE);
                    } else if (mIsShowVoiceButton) {
                        //不显示语音按钮
                        mDelOrVoiceBtn.setVisibility(View.GONE);
                    }
                    //判断"搜索"是否可用
                    if (!TextUtils.isEmpty(s.toString().trim())) {
                        setSearchEnable(true);
                    } else {
                        setSearchEnable(false);
                    }
                    //判断是否显示"搜索按钮"
                    if (mIsShowSearchButton) {
                        mSearchBtn.setVisibility(View.VISIBLE);
                        mSearchRightSpace.setVisibility(GONE);
                    } else {
                        mSearchBtn.setVisibility(GONE);
                        mSearchRightSpace.setVisibility(VISIBLE);
                    }
                } else {
                    //清除按钮
                    if (!mIsShowVoiceButton) {
                        // On empty text the shared button turns back into the voice icon if voice
                        // is enabled; otherwise it hides.
                        mDelOrVoiceBtn.setVisibility(View.GONE);
                    } else {
                        mDelOrVoiceBtn.setImageResource(VOICE_IMAGE_RESOURCE);
                        mDelOrVoiceBtn.setVisibility(View.VISIBLE);
                    }
                    //取消按钮
                    if (mIsShowCancelButton) {
                        mCancelView.setVisibility(View.VISIBLE);
                    } else {
                        mCancelView.setVisibility(View.GONE);
                    }
                    //搜索按钮
                    setSearchEnable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //选项菜单
        mSpinnerBtn.setOnClickListener(this);
    }

    /**
     * 监听"搜索"变化
     *
     */
    public void setSearchListener(SearchListener listener) {
        mSearchListener = listener;
    }

    /**
     * 是否显示语音按钮/删除按钮（默认没有）
     *
     */
    public void setShowVoiceButton(boolean flag) {
        // Switches the shared button immediately, whatever text the field currently holds.
        mIsShowVoiceButton = flag;
        if (flag) {
            mDelOrVoiceBtn.setImageResource(VOICE_IMAGE_RESOURCE);
            mDelOrVoiceBtn.setVisibility(View.VISIBLE);
        } else {
            mDelOrVoiceBtn.setImageResource(DEL_IMAGE_RESOURCE);
            mDelOrVoiceBtn.setVisibility(GONE);
        }
    }

    /**
     * 是否显示取消按钮（默认显示）
     *
     */
    public void setShowCancelButton(boolean flag) {
        // The cancel view and the left spacer swap, so exactly one of them takes the space.
        mIsShowCancelButton = flag;
        if (flag) {
            mCancelView.setVisibility(View.VISIBLE);
            mSearchLeftSpace.setVisibility(GONE);
        } else {
            mCancelView.setVisibility(GONE);
            mSearchLeftSpace.setVisibility(VISIBLE);
        }
    }

    /**
     * 是否显示清除按钮（默认显示）
     *
     */
    public void setShowClearButton(boolean flag) {
        // Only stores the flag; it takes effect at the next text change.
        mIsShowClearButton = flag;
    }

    /**
     * 是否显示搜索按钮（默认显示）
     *
     */
    public void setShowSearchButton(boolean flag) {
        // The search button and the right spacer swap in the same way as cancel and the left
        // spacer.
        mIsShowSearchButton = flag;
        if (flag) {
            mSearchBtn.setVisibility(View.VISIBLE);
            mSearchRightSpace.setVisibility(GONE);
        } else {
            mSearchBtn.setVisibility(GONE);
            mSearchRightSpace.setVisibility(VISIBLE);
        }
    }

    /**
     * 获取输入框控件
     *
     */
    public EditText getSearchEditTextView() {
        return mSearchEditText;
    }

    /**
     * 获取搜索按钮
     *
     */
    public TextView getSearchOrCancelBtn() {
        // Returns the search button, despite the method name.
        return mSearchBtn;
    }

    /**
     * 获取搜索框的文字
     *
     */
    public String getText() {
        return mSearchEditText.getText().toString().trim();
    }

    /**
     * 设置搜索内容
     *
     */
    public void setText(String info) {
        // setText fires onTextChanged, so the buttons update; the cursor is then moved to the end.
        mSearchEditText.setText(info);
        String text = mSearchEditText.getText().toString();
        int pos = text.length();
        mSearchEditText.setSelection(pos);
    }

    public void setShowDivider(boolean show) {
        if (show) {
            mDividerView.setVisibility(View.VISIBLE);
        } else {
            mDividerView.setVisibility(GONE);
        }
    }
    /**
     * 设置输入框提示语
     *
     */
    public void setSearchHintText(String hint) {
        mSearchEditText.setHint(hint);
    }

    /**
     * 设置强制搜索按钮可以点击
     *
     */
    public void setForceSearchEnable(boolean isForceSearchEnable) {
        // Turning forcing off disables the button at once, even if the field has text; it is
        // re-enabled at the next change that leaves non-blank text.
        mIsForceSearchEnable = isForceSearchEnable;
        setSearchEnable(isForceSearchEnable);
    }

    /**
     * 设置搜索按钮的文字
     *
     */
    public void setSearchText(String searchText) {
        mSearchText = searchText;
        mSearchBtn.setText(searchText);
    }

    /**
     * Enabling sets this view as the click listener; disabling removes it unless forced, so a
     * forced button keeps its color and stays clickable.
     */
    private void setSearchEnable(boolean enable) {
        if (enable) {
            //设置字体颜色
            mSearchBtn.setTextColor(mBtnColor);
            mSearchBtn.setOnClickListener(this);
        } else if (!mIsForceSearchEnable) {
            mSearchBtn.setTextColor(mDisableBtnColor);
            mSearchBtn.setOnClickListener(null);
        }
    }

    /**
     * 设置是否显示键盘
     *
     */
    public void setShowSoftInput(boolean isShow) {
        // Hiding is skipped when the field has no window token, for example before the view is
        // attached.
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(isShow) {
            imm.showSoftInput(mSearchEditText, 0);
        } else {
            if (null != mSearchEditText.getWindowToken()) {
                imm.hideSoftInputFromWindow(mSearchEditText.getWindowToken(), 0);
            }
        }
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The shared button acts as voice only when voice is enabled and the field is empty;
        // otherwise it clears the field, which runs onTextChanged with "" before onContentCleared
        // is sent.
        if (id == R.id.search_del_or_voice) {
            if (mIsShowVoiceButton && TextUtils.isEmpty(mSearchEditText.getText())) {
                //对外提供接口
                if (null != mSearchListener) {
                    mSearchListener.onVoiceClicked();
                }
            } else {
                //清除所有输入
                mSearchEditText.setText("");
                //对外提供接口
                if (null != mSearchListener) {
                    mSearchListener.onContentCleared();
                }
            }
        } else if (id == R.id.search_btn) {
            //对外提供接口
            if (null != mSearchListener) {
                String searchInfo = mSearchEditText.getText().toString().trim();
                // Uses the same rule as the keyboard action: the text must be non-blank unless
                // search is forced.
                if (!TextUtils.isEmpty(searchInfo) || mIsForceSearchEnable) {
                    mSearchListener.onSearch(searchInfo);
                }
            }
        } else if (id == R.id.cancel_btn) {
            //对外提供接口
            if (null != mSearchListener) {
                mSearchListener.onCancelClicked();
            }
        } else if (id == R.id.spinner_btn) {
            // The spinner does nothing until setSpinner has built the menu.
            if (mPopupMenu != null) {
                mPopupMenu.show();
            }
        }
    }

    /**
     * The popup is created once and reused, and its items are replaced on each call; texts needs
     * at least one entry, because the first one becomes the displayed label.
     */
    public void setSpinner(String[] texts) {
        if (mPopupMenu == null) {
            mPopupMenu = new PopupMenu(getContext(), mSpinnerBtn);
            mPopupMenu.setOnMenuItemClickListener(this);
        }
        Menu menu = mPopupMenu.getMenu();
        menu.clear();
        for (String text : texts) {
            menu.add(text);
        }
        mSpinnerBtn.setText(texts[0]);
        mSpinnerBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The chosen title becomes the label that getSelected reads back.
        mSpinnerBtn.setText(item.getTitle());
        if(mSearchListener != null) {
            mSearchListener.onSpinnerSelected(item.getTitle().toString());
        }
        return true;
    }

    /**
     * Returns the current spinner label: the first setSpinner entry, the last menu choice, or the
     * layout's own text.
     */
    public String getSelected() {
        return mSpinnerBtn.getText().toString();
    }


    /**
     * 监听接口
     *
     */
    public static abstract class SearchListener {
        //删除输入
        public void onContentCleared() {}

        //改变输入内容
        public abstract void onContentChanged(CharSequence info);

        //语音搜索
        public void onVoiceClicked() {}

        //搜索
        public abstract void onSearch(String info);

        //取消
        public abstract void onCancelClicked();

        /**
         * Optional hooks have empty defaults; only content change, search and cancel must be
         * implemented.
         */
        public void onSpinnerSelected(String item) {}
    }
}
