package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnozo.android.uicomponents.newconfig.view.TimeSectionView1;

import d.l0_2;
import d.n0_2;
import d3.b_2;
import d3.c_2;

import top.kdzn.vmycam.android.R;

/**
 * Holds the config menu item: seven weekday check boxes, a time section view and a name label,
 * with the root also exposed as linearLayout.
 */
public final class ConfigMenuItemBinding7 implements b_2 {
  @l0_2
  public final LinearLayout rootView;

  @l0_2
  public final TimeSectionView1 TimeSectionView;

  @l0_2
  public final CheckBox ckWeek0;

  @l0_2
  public final CheckBox ckWeek1;

  @l0_2
  public final CheckBox ckWeek2;

  @l0_2
  public final CheckBox ckWeek3;

  @l0_2
  public final CheckBox ckWeek4;

  @l0_2
  public final CheckBox ckWeek5;

  @l0_2
  public final CheckBox ckWeek6;

  @l0_2
  public final LinearLayout linearLayout;

  @l0_2
  public final LinearLayout rgWeek;

  @l0_2
  public final TextView tvShowName;

  public ConfigMenuItemBinding7(@l0_2 LinearLayout rootView,
      @l0_2 TimeSectionView1 TimeSectionView, @l0_2 CheckBox ckWeek0,
      @l0_2 CheckBox ckWeek1, @l0_2 CheckBox ckWeek2, @l0_2 CheckBox ckWeek3,
      @l0_2 CheckBox ckWeek4, @l0_2 CheckBox ckWeek5, @l0_2 CheckBox ckWeek6,
      @l0_2 LinearLayout linearLayout, @l0_2 LinearLayout rgWeek, @l0_2 TextView tvShowName) {
    this.rootView = rootView;
    this.TimeSectionView = TimeSectionView;
    this.ckWeek0 = ckWeek0;
    this.ckWeek1 = ckWeek1;
    this.ckWeek2 = ckWeek2;
    this.ckWeek3 = ckWeek3;
    this.ckWeek4 = ckWeek4;
    this.ckWeek5 = ckWeek5;
    this.ckWeek6 = ckWeek6;
    this.linearLayout = linearLayout;
    this.rgWeek = rgWeek;
    this.tvShowName = tvShowName;
  }

  @Override
  @l0_2
  public LinearLayout d() {
    return rootView;
  }

  @l0_2
  public static ConfigMenuItemBinding7 inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ConfigMenuItemBinding7 inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the layout params come from
    // parent but the view is added by hand below; attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.layout_config_menu_item21, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ConfigMenuItemBinding7 bind(@l0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.TimeSectionView;
      TimeSectionView1 TimeSectionView = (TimeSectionView1) c_2.a(rootView, id);
      if (TimeSectionView == null) {
        break missingId;
      }

      // The check boxes are looked up individually in index order, so the exception names the
      // lowest-numbered one missing.
      id = R.id.ck_week0;
      CheckBox ckWeek0 = (CheckBox) c_2.a(rootView, id);
      if (ckWeek0 == null) {
        break missingId;
      }

      id = R.id.ck_week1;
      CheckBox ckWeek1 = (CheckBox) c_2.a(rootView, id);
      if (ckWeek1 == null) {
        break missingId;
      }

      id = R.id.ck_week2;
      CheckBox ckWeek2 = (CheckBox) c_2.a(rootView, id);
      if (ckWeek2 == null) {
        break missingId;
      }

      id = R.id.ck_week3;
      CheckBox ckWeek3 = (CheckBox) c_2.a(rootView, id);
      if (ckWeek3 == null) {
        break missingId;
      }

      id = R.id.ck_week4;
      CheckBox ckWeek4 = (CheckBox) c_2.a(rootView, id);
      if (ckWeek4 == null) {
        break missingId;
      }

      id = R.id.ck_week5;
      CheckBox ckWeek5 = (CheckBox) c_2.a(rootView, id);
      if (ckWeek5 == null) {
        break missingId;
      }

      id = R.id.ck_week6;
      CheckBox ckWeek6 = (CheckBox) c_2.a(rootView, id);
      if (ckWeek6 == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so rootView and linearLayout end up as the
      // same view.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.rg_week;
      LinearLayout rgWeek = (LinearLayout) c_2.a(rootView, id);
      if (rgWeek == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = (TextView) c_2.a(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      // linearLayout is passed twice, once as the root and once as its own field.
      return new ConfigMenuItemBinding7(linearLayout, TimeSectionView, ckWeek0, ckWeek1, ckWeek2,
          ckWeek3, ckWeek4, ckWeek5, ckWeek6, linearLayout, rgWeek, tvShowName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
