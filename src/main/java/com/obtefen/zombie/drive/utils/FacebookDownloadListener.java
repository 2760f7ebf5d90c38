/*
 * Callbacks for downloaded score lists, given as three arrays, and for downloaded images.
 */
package com.obtefen.zombie.drive.utils;

public interface FacebookDownloadListener {

	public void onScoreDownloaded(String[] names, String[] scores,
			String[] imagesUrl);

	public void onImageDownloaded(String imageName);
}
