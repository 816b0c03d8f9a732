package com.ralsavia.paperlitsp.presentation.view.fragment;

import androidx.fragment.app.Fragment;

import app.config.AppConfiguration;

/** Onboarding screen; OnboardingFragmentInjector sets its configuration. */
public class OnboardingFragment extends Fragment {

    public AppConfiguration appConfiguration;
}
