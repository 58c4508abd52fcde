package com.ixvanor.seeeasyf;

import androidx.databinding.BindingBuildInfo;

/**
 * This class was automatically generated.
 *
 * <p>It is not meant to be used or instantiated directly.</p>
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
  // Trigger class intentionally empty
}
