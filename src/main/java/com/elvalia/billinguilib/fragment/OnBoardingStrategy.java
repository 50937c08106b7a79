/*
 * Three onboarding choices: always onboard, onboard once, or never.
 */
package com.elvalia.billinguilib.fragment;

public enum OnBoardingStrategy {
    FORCE_ONBOARD,
    ONBOARD_ONCE,
    DONT_ONBOARD
}
