/*
 * Inflates generated bindings through DataBindingUtil and checks the implementation class chosen
 * for each layout and resource qualifier. It also checks one-way updates from ObservableField
 * variables to text and visibility, and two-way flow from an edited field back into its variable.
 */
package com.ixvanor.seeeasyf.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates bindings through DataBindingUtil, i.e. through the merged mapper the runtime loads by
 * name, and checks their views and bound values.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    /**
     * There is no parent and nothing is attached, so the root stays detached. The binding type is
     * inferred from the variable the result is assigned to.
     */
    private <T extends ViewDataBinding> T inflate(int layout) {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        return DataBindingUtil.inflate(inflater, layout, null, false);
    }

    @Test
    public void plainItemLayoutGivesItsBindingWithItsViews() {
        TextItemLayoutBinding binding = inflate(R.layout.text_item_layout);
        assertTrue(binding instanceof TextItemLayoutBindingImpl);
        assertNotNull(binding.tv);
        // The root view is tagged with its binding, so a lookup from the view returns the same
        // instance.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void observableVariablesDriveTextAndVisibility() {
        NoSameDeviceLayoutBinding binding = inflate(R.layout.no_same_device_layout);
        ObservableField<String> title = new ObservableField<>("No matching device");
        binding.setTitle(title);
        binding.setContext(new ObservableField<>("Check the serial number"));
        // Bindings apply on the next frame, so the test forces them to run synchronously.
        binding.executePendingBindings();
        assertEquals("No matching device", binding.title.getText().toString());

        // Changing the observable only marks the binding dirty. The text updates after the next
        // executePendingBindings.
        title.set("Device not found");
        binding.executePendingBindings();
        assertEquals("Device not found", binding.title.getText().toString());

        ContextScrollDlogLayoutBinding dialog = inflate(R.layout.context_scroll_dlog_layout);
        ObservableField<Boolean> titleShow = new ObservableField<>(false);
        dialog.setTitleShow(titleShow);
        dialog.setGropShow(new ObservableField<>(true));
        dialog.executePendingBindings();
        // titleShow false hides the title with GONE, and gropShow true shows textLeft.
        assertEquals(View.GONE, dialog.title.getVisibility());
        assertEquals(View.VISIBLE, dialog.textLeft.getVisibility());
        titleShow.set(true);
        dialog.executePendingBindings();
        assertEquals(View.VISIBLE, dialog.title.getVisibility());
    }

    @Test
    public void typedTextFlowsBackIntoTheVariable() {
        AddDeviceForSetWifiInfoLayoutBinding binding = inflate(R.layout.add_device_for_set_wifi_info_layout);
        ObservableField<String> name = new ObservableField<>("home-wifi");
        ObservableField<String> password = new ObservableField<>();
        binding.setName(name);
        binding.setPassword(password);
        binding.executePendingBindings();
        assertEquals("home-wifi", binding.addDeviceSetWifiLayoutWifiName.getText().toString());

        // Two-way binding writes the typed text into the ObservableField as soon as the text
        // changes, with no executePendingBindings needed.
        binding.addDeviceSetWifiLayoutWifiPassword.setText("secret123");
        assertEquals("secret123", password.get());
    }

    @Test
    @Config(qualifiers = "fa")
    public void persianLayoutVariantGetsItsOwnBinding() {
        TimeSelectDlogLayoutBinding binding = inflate(R.layout.time_select_dlog_layout);
        assertTrue(binding instanceof TimeSelectDlogLayoutBindingFaImpl);
    }
}
