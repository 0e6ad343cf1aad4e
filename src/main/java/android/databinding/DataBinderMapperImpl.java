/*
 * Maps layout resource ids to their generated binding classes for seven layouts, and maps
 * root-view tag strings back to those ids. getDataBinder switches on the layout id, reads the root
 * view's tag and builds the matching binding only when the tag equals that layout's expected
 * string. getLayoutId does the reverse through a static table. The two directions must stay in
 * step: each tag string tested in the switch is also a key in the table, so adding a layout means
 * editing both places.
 */
package android.databinding;

import android.view.View;

import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityChangeServingTimeBinding;
import com.quavora.artisan.databinding.ActivityFittingApplyHistoryBinding;
import com.quavora.artisan.databinding.ActivityMyFittingBinding;
import com.quavora.artisan.databinding.ActivitySurchargeApplyBinding;
import com.quavora.artisan.databinding.ItemFittingApplyHistoryBinding;
import com.quavora.artisan.databinding.ItemFittingBinding;
import com.quavora.artisan.databinding.ItemInventoryBinding;

import java.util.HashMap;

/**
 * Holds no state of its own; every lookup goes through the switch or the static table, so one
 * instance can serve any number of calls.
 */
class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layout id falls through every case to the null return at the end, so callers
        // must check for null rather than expect an exception.
        switch(layoutId) {
            case R.layout.activity_change_serving_time: {
                final Object tag = view.getTag();
                // A missing tag and a wrong tag fail differently: null throws RuntimeException
                // here, while any non-matching value throws IllegalArgumentException below, naming
                // the layout and the tag received.
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The comparison uses String.equals on the literal, so the tag must match exactly;
                // for example, a root tagged "layout/activity_my_fitting_0" passed with this
                // layout id is rejected.
                if("layout/activity_change_serving_time_0".equals(tag)) {
                    return new ActivityChangeServingTimeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_serving_time is invalid. Received: " + tag);
            }
            case R.layout.activity_fitting_apply_history: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if("layout/activity_fitting_apply_history_0".equals(tag)) {
                    return new ActivityFittingApplyHistoryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_fitting_apply_history is invalid. Received: " + tag);
            }
            case R.layout.activity_my_fitting: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if("layout/activity_my_fitting_0".equals(tag)) {
                    return new ActivityMyFittingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_fitting is invalid. Received: " + tag);
            }
            case R.layout.activity_surcharge_apply: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if("layout/activity_surcharge_apply_0".equals(tag)) {
                    return new ActivitySurchargeApplyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_surcharge_apply is invalid. Received: " + tag);
            }
            // Item layouts get the same two-step tag check as the activity layouts above.
            case R.layout.item_fitting: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if("layout/item_fitting_0".equals(tag)) {
                    return new ItemFittingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_fitting is invalid. Received: " + tag);
            }
            case R.layout.item_fitting_apply_history: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if("layout/item_fitting_apply_history_0".equals(tag)) {
                    return new ItemFittingApplyHistoryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_fitting_apply_history is invalid. Received: " + tag);
            }
            case R.layout.item_inventory: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if("layout/item_inventory_0".equals(tag)) {
                    return new ItemInventoryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_inventory is invalid. Received: " + tag);
            }
        }
        return null;
    }

    /**
     * Returns null whatever the layout id, so this mapper never builds a binding from an array of
     * root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same value as an unregistered tag, so 0 tells callers that no
        // known layout matched.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The table sits in a nested holder, so it is built by class initialisation on the first
     * getLayoutId call, not when the mapper is created; the JVM runs that initialisation once.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

        static {
            // Keys are exactly the tag literals tested in getDataBinder; for example,
            // "layout/item_inventory_0" returns R.layout.item_inventory, and that id passed back
            // to getDataBinder with the same tagged view builds ItemInventoryBinding.
            sKeys.put("layout/activity_change_serving_time_0", R.layout.activity_change_serving_time);
            sKeys.put("layout/activity_fitting_apply_history_0", R.layout.activity_fitting_apply_history);
            sKeys.put("layout/activity_my_fitting_0", R.layout.activity_my_fitting);
            sKeys.put("layout/activity_surcharge_apply_0", R.layout.activity_surcharge_apply);
            sKeys.put("layout/item_fitting_0", R.layout.item_fitting);
            sKeys.put("layout/item_fitting_apply_history_0", R.layout.item_fitting_apply_history);
            sKeys.put("layout/item_inventory_0", R.layout.item_inventory);
        }
    }
}
