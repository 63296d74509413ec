/*
 * Support-library fragment base that hands every subclass the default EventBus as bus.
 */
package com.dallebex.fragment;

import android.support.v4.app.Fragment;

import de.greenrobot.event.EventBus;

public class BaseFragment extends Fragment {
    public EventBus bus = EventBus.getDefault();
}
