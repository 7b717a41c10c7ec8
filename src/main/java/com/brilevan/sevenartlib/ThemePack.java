/*
 * Value object for a theme pack's id and texts. It is Serializable so it can travel as an intent
 * extra under EXTRA_THEME_PACK to the about screen.
 */
package com.brilevan.sevenartlib;

import java.io.Serializable;

/**
 * A theme pack's id and its title, description and author info as HTML; author info may be null.
 */
public class ThemePack implements Serializable {
	private final String mId;
	private final String mTitle;
	private final String mDescription;
	private final String mAuthorInfo;

	/**
	 * No argument is checked, so any may be null; the tests pass null author info to hide the
	 * author section.
	 */
	public ThemePack(String id, String title, String description, String authorInfo) {
		mId = id;
		mTitle = title;
		mDescription = description;
		mAuthorInfo = authorInfo;
	}

	public String getId() {
		return mId;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getAuthorInfo() {
		return mAuthorInfo;
	}
}
