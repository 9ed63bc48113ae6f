/*
 * Turns a list of five cards into navigation entries. createBinding inflates the layout, and
 * onViewBound then gives each card a click handler through ClickThrottle.setOnClick. Four cards
 * open LinkScreen with an intent from ApiProvider's mapper: user agreement, privacy policy,
 * third-party sharing and disclaimer. The second card opens SettingsScreen instead. The fragment
 * also reports that it shows no back button and uses the default exception mapper.
 */
package app.feature.viewmodel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import ad.flow.LinkScreen;
import ad.flow.SettingsScreen;

import app.feature.ExceptionMapper;
import app.feature.ApiProvider;
import app.feature.BaseFragment;
import app.feature.databinding.ActionListBinding;

import common.ui.core.common.ClickThrottle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionListFragment
        extends BaseFragment<ActionListBinding> {
    @Override
    public void onViewBound(
            ActionListBinding binding,
            Bundle arguments
    ) {
        // The base class handles the bound view first, and only then are the handlers attached.
        // They are set again on every call, replacing any earlier ones on the same views.
        super.onViewBound(
                binding,
                arguments
        );
        final LinearLayoutCompat cardOne = binding.cardOne;
        // Kotlin default-argument bridge: mask 1 lets the 0L argument fall back to its default
        ClickThrottle.setOnClick(
                cardOne,
                0L,
                new Function1<View, Unit>() {
                    // Kotlin's Function1 must return a value, so invoke runs the void helper and
                    // returns Unit.INSTANCE as the no-result marker.
                    @Override
                    public Unit invoke(View view) {
                        invokeView(view);
                        return Unit.INSTANCE;
                    }
                    void invokeView(View view) {
                        // Both requireContext calls run when the card is clicked, not when it is
                        // bound. The fragment must still be attached at click time, or
                        // requireContext throws IllegalStateException.
                        LinkScreen.INSTANCE.navigate(
                                requireContext(),
                                ApiProvider.INSTANCE.getMapper().userAgreementIntent(
                                        requireContext()
                                )
                        );
                    }
                },
                1,
                null
        );

        final LinearLayoutCompat cardTwo = binding.cardTwo;

        ClickThrottle.setOnClick(
                cardTwo,
                0L,
                new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        invokeView(view);
                        return Unit.INSTANCE;
                    }
                    void invokeView(View view) {
                        // Settings needs only the context, so no intent is built from the mapper
                        // here.
                        SettingsScreen.INSTANCE.navigate(requireContext());
                    }
                },
                1,
                null
        );
        final LinearLayoutCompat cardThree = binding.cardThree;
        ClickThrottle.setOnClick(
                cardThree,
                0L,
                new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        invokeView(view);
                        return Unit.INSTANCE;
                    }
                    void invokeView(View view) {
                        // This follows the first card's pattern, but the mapper builds the privacy
                        // policy intent.
                        LinkScreen.INSTANCE.navigate(
                                requireContext(),
                                ApiProvider.INSTANCE.getMapper().privacyPolicyIntent(
                                        requireContext()
                                )
                        );
                    }
                },
                1,
                null
        );
        final LinearLayoutCompat cardFour = binding.cardFour;
        ClickThrottle.setOnClick(
                cardFour,
                0L,
                new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        invokeView(view);
                        return Unit.INSTANCE;
                    }
                    void invokeView(View view) {
                        // This follows the same pattern, with the mapper building the third-party
                        // sharing intent.
                        LinkScreen.INSTANCE.navigate(
                                requireContext(),
                                ApiProvider.INSTANCE.getMapper().thirdPartySharingIntent(
                                        requireContext()
                                )
                        );
                    }
                },
                1,
                null
        );
        final LinearLayoutCompat cardFive = binding.cardFive;
        ClickThrottle.setOnClick(
                cardFive,
                0L,
                new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        invokeView(view);
                        return Unit.INSTANCE;
                    }
                    void invokeView(View view) {
                        // The last card follows the same pattern, with the mapper building the
                        // disclaimer intent.
                        LinkScreen.INSTANCE.navigate(
                                requireContext(),
                                ApiProvider.INSTANCE.getMapper().disclaimerIntent(
                                        requireContext()
                                )
                        );
                    }
                },
                1,
                null
        );
    }

    @Override
    public boolean showsBackButton() {
        // Returns a constant false, so the base fragment is never told to show a back button for
        // this screen.
        return false;
    }

    @Override
    public ActionListBinding createBinding(
            LayoutInflater inflater,
            ViewGroup container
    ) {
        // The one-argument inflate builds the layout without a parent, so the container passed in
        // has no effect on the result.
        return ActionListBinding.inflate(inflater);
    }

    @Override
    public ExceptionMapper getExceptionMapper() {
        // Failures on this screen are mapped by ExceptionMapper.DEFAULT, since no custom mapping
        // is supplied.
        return ExceptionMapper.DEFAULT;
    }
}
