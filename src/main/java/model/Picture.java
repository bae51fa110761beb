/*
 * Holds one stored picture's values behind plain getters and setters, with no checks. The id is a
 * String, so HintTask compares ids with equals. A Picture whose id was never set keeps a null id,
 * which HintTask and the tests take as no such picture.
 */
package model;

/**
 * One row of the "Pictures" table.
 */
public class Picture {

	private String id;
	private int level;
	private String title;
	private String fileName;
	private boolean guessed;
	/**
	 * A lower value sorts first within a category. HintTask gives its picture one less than the
	 * lowest, which moves it to the top.
	 */
	private int sortId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public boolean isGuessed() {
		return guessed;
	}

	public void setGuessed(boolean guessed) {
		this.guessed = guessed;
	}

	public int getSortId() {
		return sortId;
	}

	public void setSortId(int sortId) {
		this.sortId = sortId;
	}
}
