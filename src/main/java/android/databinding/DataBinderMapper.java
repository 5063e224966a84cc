/*
 * Maps layout resource ids and layout tag strings to generated binding classes for nine layouts.
 * getLayoutId turns a view tag such as "layout/activity_main_0" into its layout id. getDataBinder
 * turns that id plus a root view into the matching binding by calling that binding's static bind
 * with the given component. Unknown input yields a null binding, a zero id or a null name rather
 * than an exception, so callers must check the result. convertBrIdToString reads a fixed name
 * table kept in a nested class.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 16;
  public DataBinderMapper() {
  }

  /**
   * Each case hands the view and component to the binding class named after the layout; the id
   * must come from the same resource class the cases use.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
      case  premium.photo.studio.R.layout.activity_editor:
        return premium.photo.studio.databinding.ActivityEditorBinding.bind(view, bindingComponent);
      case  premium.photo.studio.R.layout.activity_frames:
        return premium.photo.studio.databinding.ActivityFramesBinding.bind(view, bindingComponent);
      case  premium.photo.studio.R.layout.activity_main:
        return premium.photo.studio.databinding.ActivityMainBinding.bind(view, bindingComponent);
      case  premium.photo.studio.R.layout.activity_photo_cut:
        return premium.photo.studio.databinding.ActivityPhotoCutBinding.bind(view, bindingComponent);
      case  premium.photo.studio.R.layout.activity_photo_share:
        return premium.photo.studio.databinding.ActivityPhotoShareBinding.bind(view, bindingComponent);
      case  premium.photo.studio.R.layout.activity_stickers:
        return premium.photo.studio.databinding.ActivityStickersBinding.bind(view, bindingComponent);
      case  premium.photo.studio.R.layout.activity_text:
        return premium.photo.studio.databinding.ActivityTextBinding.bind(view, bindingComponent);
      case  premium.photo.studio.R.layout.content_native_ad:
        return premium.photo.studio.databinding.ContentNativeAdBinding.bind(view, bindingComponent);
      case  premium.photo.studio.R.layout.fragment_stickers:
        return premium.photo.studio.databinding.FragmentStickersBinding.bind(view, bindingComponent);
    }
    // Any other id, including the 0 that getLayoutId returns for an unknown tag, falls through to
    // null.
    return null;
  }

  /**
   * This overload takes several root views and returns null for every input.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Switching on the hash narrows the candidates cheaply, but the equals check in each case is
    // still needed because distinct strings can share a hash; a mismatch breaks out to return 0.
    final int code = tag.hashCode();
    switch(code) {
      case -1607262766: {
        if(tag.equals("layout/activity_stickers_0")) {
          return premium.photo.studio.R.layout.activity_stickers;
        }
        break;
      }
      case -73675791: {
        if(tag.equals("layout/fragment_stickers_0")) {
          return premium.photo.studio.R.layout.fragment_stickers;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return premium.photo.studio.R.layout.activity_main;
        }
        break;
      }
      case 628303849: {
        if(tag.equals("layout/activity_text_0")) {
          return premium.photo.studio.R.layout.activity_text;
        }
        break;
      }
      case 788687384: {
        if(tag.equals("layout/activity_photo_share_0")) {
          return premium.photo.studio.R.layout.activity_photo_share;
        }
        break;
      }
      case 815828329: {
        if(tag.equals("layout/activity_editor_0")) {
          return premium.photo.studio.R.layout.activity_editor;
        }
        break;
      }
      case 1478049041: {
        if(tag.equals("layout/content_native_ad_0")) {
          return premium.photo.studio.R.layout.content_native_ad;
        }
        break;
      }
      case 1546224059: {
        if(tag.equals("layout/activity_photo_cut_0")) {
          return premium.photo.studio.R.layout.activity_photo_cut;
        }
        break;
      }
      case 1862993506: {
        if(tag.equals("layout/activity_frames_0")) {
          return premium.photo.studio.R.layout.activity_frames;
        }
        break;
      }
    }
    // Zero marks an unrecognized tag, the same result as a null tag.
    return 0;
  }

  String convertBrIdToString(int id) {
    // The table holds one entry, so only id 0 maps, to "_all"; negative ids and ids of 1 or more
    // give null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all",
      };
  }
}
