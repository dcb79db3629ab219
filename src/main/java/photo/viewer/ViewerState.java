/*
 * Holds photo-viewer state in one shared, lazily created instance that reset() returns to its
 * starting values.
 */
package photo.viewer;

import java.util.ArrayList;

public class ViewerState {

   public static ViewerState instance;

   public static ViewerState getInstance() {

      return instance == null ? instance = new ViewerState() : instance;
   }

   public ArrayList<String> urls = new ArrayList<>();

   public String currentUrl;

   /**
    * -1 is the unset value, both at creation and after reset().
    */
   public int position = -1;

   public long startTime;

   public boolean loaded;

   public String currentName;

   public void reset() {

      urls.clear();
      currentUrl = null;
      startTime = 0;
      position = -1;
      loaded = false;
      currentName = null;
   }
}
