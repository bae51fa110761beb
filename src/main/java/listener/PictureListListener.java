/*
 * HintTask and ResetTask call this after their work, to reload one category or all pictures.
 */
package listener;

public interface PictureListListener {

	void reloadCategory(int categoryId);

	void reloadPictures();
}
