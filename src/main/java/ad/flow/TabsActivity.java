/*
 * Shows three list fragments as fullscreen tabs. The fragment list and a title list of the same
 * length are built when the activity is constructed. The first call to getAdapter creates a
 * TabsPagerAdapter that pairs them with the support fragment manager. Once the binding exists,
 * onBindingCreated registers tracking, sets that adapter on the pager view and then links the tab
 * layout to it. The nested launcher builds and fires the intent that opens this screen.
 */
package ad.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.feature.TabsPagerAdapter;
import app.feature.BindingActivity;
import app.feature.databinding.TabsBinding;
import app.feature.viewmodel.ImageListFragment;
import app.feature.viewmodel.WholeListFragment;
import app.feature.viewmodel.ActionListFragment;

import sdk.analytics.events.tracking.ActivityTracker;
import app.cache.store.StringDecoder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TabsActivity
    extends BindingActivity<TabsBinding> {
  public static final ActivityLauncher Companion = new ActivityLauncher(null);

  /**
   * Each fragment is paired with the title at the same index in titles, so both lists must keep
   * the same order and length.
   */
  public final ArrayList<Fragment> fragments =
      CollectionsKt.arrayListOf(
          new Fragment[] {
            new WholeListFragment(), new ImageListFragment(), new ActionListFragment()
          });

  public final ArrayList<String> titles =
      CollectionsKt.arrayListOf(
          new String[] {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
          });

  public final Lazy lazyAdapter;

  public TabsActivity() {
    // Deferred so the fragment manager is read only on first use, not during field initialisation.
    this.lazyAdapter =
        LazyKt.lazy(
            new Function0<TabsPagerAdapter>() {
              @Override
              public final TabsPagerAdapter invoke() {
                FragmentManager fragmentManager = TabsActivity.this.getSupportFragmentManager();
                ArrayList<Fragment> fragments = TabsActivity.getFragments(TabsActivity.this);
                ArrayList<String> titles = TabsActivity.getTitles(TabsActivity.this);
                return new TabsPagerAdapter(fragmentManager, fragments, titles);
              }
            });
  }

  public static final ArrayList getTitles(TabsActivity activity) {
    return activity.titles;
  }

  public static final ArrayList getFragments(TabsActivity activity) {
    return activity.fragments;
  }

  public final TabsPagerAdapter getAdapter() {
    return (TabsPagerAdapter) this.lazyAdapter.getValue();
  }

  @Override
  public void onBindingCreated(TabsBinding binding, Bundle savedInstanceState) {
    ActivityTracker.attach(this);
    ActivityTracker.register(this);
    getBinding().recyclerView.setAdapter(this.getAdapter());
    // Runs after setAdapter so the tab layout can build its tabs from the adapter's pages and
    // titles.
    getBinding().tabLayout.setupWithViewPager(getBinding().recyclerView);
  }

  @Override
  public TabsBinding inflateBinding(LayoutInflater inflater) {
    return TabsBinding.of(inflater);
  }

  @Override
  public boolean getUsesFullscreen() {
    return true;
  }

  public static final class ActivityLauncher {
    public ActivityLauncher() {}

    /**
     * A null config starts the activity with the bare intent; otherwise config can add extras or
     * flags before the start.
     */
    public final void start(Context context, Function1<? super Intent, Unit> config) {
      Intent intent = new Intent(context, TabsActivity.class);
      // Starting from a non-Activity context needs a new task
      if ((context instanceof Activity) == false) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }

      if (config != null) {
        config.invoke(intent);
      }

      context.startActivity(intent);
    }

    /**
     * Only delegates; Companion is created through it with a null marker.
     */
    public ActivityLauncher(DefaultConstructorMarker marker) {
      this();
    }
  }
}
