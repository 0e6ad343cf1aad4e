package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.City;
import com.quavora.artisan.ui.fragment.SelectCityFragment;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;

/**
 * Picks a city from the pinyin-sorted list; the choice is posted as a SelectCityEvent (data = the
 * City) and the screen closes.
 */
public class CityActivity extends BaseActivity implements SelectCityFragment.OnCitySelectedListener {

    public static void Start(Context context) {
        context.startActivity(new Intent(context, CityActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    public void afterCreate(Bundle bundle) {
        SelectCityFragment fragment = new SelectCityFragment();
        fragment.setOnCitySelectedListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onCitySelected(City city) {
        EventConsts.SelectCityEvent event = new EventConsts.SelectCityEvent();
        event.setData(city);
        EventManager.getInstance().post(event);
        finish();
    }
}
