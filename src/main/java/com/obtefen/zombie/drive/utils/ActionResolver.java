/*
 * Declares the services that the game code asks of its host platform: network checks, Facebook
 * sign-in, invites and score calls, toasts and alert boxes, interstitial ads, opening a URI,
 * rating, finishing, file creation and reporting screens or play analytics.
 */
package com.obtefen.zombie.drive.utils;

import java.io.File;

public interface ActionResolver {
	public boolean isNetworkAvailable();
	public boolean isFacebookSignedIn();
	public void facebookInviteDialog(String message, int notificationId);
	public void facebookPostScore(int notificationId);
    public void showShortToast(CharSequence text);
	public void showAlertBox(String alertBoxTitle, String alertBoxMessage,String alertBoxButtonMessage);
	public void facebookSignin();
	public void facebookRefreshScores();
	public void facebookRefreshUserScore();

    public void displayMMInterstitials();
    
    public void openUri();

	public boolean isRefreshingScores();
	public void mfinish();
    public File createFile(File file);
    
	public void callRateThisAppActivity();
	void currentScreen(String string);

	void analysisForFlurry(int time, long duration, int level);
}
