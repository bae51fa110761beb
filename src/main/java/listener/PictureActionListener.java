/*
 * Receives taps from PictureAdapter rows: showing a picture or toggling its guessed flag.
 */
package listener;

import model.Picture;

public interface PictureActionListener {

	void showPicture(Picture picture);

	void toggleGuessed(Picture picture);
}
