/*
 * Calls the owner activity's savePicture on the owner's photo view; SaveOptionsCallback.onConfirm
 * starts it on a new thread.
 */
package photo.viewer;

public class SaveImageRunnable implements Runnable {

   public final SaveOptionsCallback owner;

   public SaveImageRunnable(SaveOptionsCallback owner) {

      this.owner = owner;
   }

   @Override
   public void run () {

      owner.activity.savePicture(owner.photoView);
   }
}
