/*
 * Lists video files, either those in the folder named by the "path" and "name" extras or every
 * video on the device when neither extra is given, and handles taps, multi-selection and deletion.
 * LoadVideosTask fetches the list from VideoStore off the main thread and then attaches a
 * VideoAdapter to the ListView. A tap records the row in videoIndex and then either shows a loaded
 * interstitial or starts VideoPlayActivity at once. When an ad is shown, its close or dismiss
 * callback starts playback, reading the same videoIndex and videoList fields. From Android 7.1 on,
 * playback only starts after the write-settings permission is granted. A long press starts a
 * multi-choice mode that gathers rows into selectedVideos, which the info dialog and
 * DeleteVideosTask read.
 */
package com.zenlavex.hdplayer.allplayer.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.zenlavex.hdplayer.allplayer.R;
import com.zenlavex.hdplayer.allplayer.Splash_Screen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdEventListener;
import unnamed.AdRequest;
import unnamed.BannerSize;
import unnamed.BannerView;
import unnamed.FullScreenAd;
import unnamed.SizeFormatter;
import unnamed.VideoAdapter;
import unnamed.VideoItem;
import unnamed.VideoStore;

/**
 * The activity which shows all videos in a particular folder or all video
 * available in the device if no folder path is provided.
 */
@SuppressLint("WrongConstant")
public class VideoActivity extends AppCompatActivity {

	/**
	 * Row position of the last tap, saved before an interstitial shows, so that the ad's close or
	 * dismiss callback can start playback at that row later.
	 */
	int videoIndex;
	/**
	 * Rebuilt for every launch; it carries "video_index" and "video_list" and goes into playIntent
	 * under the key "video_info".
	 */
	Bundle extrasBundle;

	int adCounter;
	Intent playIntent;

	private String folderName, folderPath;
	/**
	 * videoList is replaced wholesale by LoadVideosTask. selectedVideos holds the checked rows in
	 * the order they were checked and is cleared each time the action mode starts.
	 */
	private List<VideoItem> videoList, selectedVideos;
	private ListView listView;

	private Runnable idleRunnable;
	private InterstitialAd interstitialAd;
	private VideoAdapter videoAdapter;
	private ActionMode actionMode;
	/**
	 * Stays null until loadAdmobInterstitial runs, so the click handler checks for null before
	 * asking whether it is loaded.
	 */
	private FullScreenAd admobInterstitial;

	/**
	 * Both lists are created here, before onCreate, so code that reads them never meets null, only
	 * an empty list.
	 */
	public VideoActivity() {
		idleRunnable = new NoOpRunnable(this);
		selectedVideos = new ArrayList<>();
		videoList = new ArrayList<>();
		adCounter = 0;
	}

	/**
	 * Requests one AdMob interstitial. It runs at setup and again after each close, so the next
	 * tap can find an ad ready. admobInterstitial must already be set.
	 */
	private void loadAdWithTestDevice() {

		AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		admobInterstitial.loadAd(adRequest);

	}

	/**
	 * Builds the com.facebook.ads interstitial from the first config entry. onCreate calls this
	 * only when configs is non-empty. Any exception during setup is swallowed and leaves no loaded
	 * ad, so taps fall back to direct playback.
	 */
	public void loadInterstitialAd() {
		if (AdConfig.adsEnabled) {
			interstitialAd = new InterstitialAd(VideoActivity.this, Splash_Screen.configs.get(0).videoClickInterstitialId);
			try {
				interstitialAd.setAdListener(new InterstitialAdListener() {

					@Override
					public void onInterstitialDismissed(Ad ad) {
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
							playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
							extrasBundle = new Bundle();
						} else {
							if (!Settings.System.canWrite(VideoActivity.this)) {
								Toast.makeText(VideoActivity.this, "Permission is required", Toast.LENGTH_SHORT).show();
								Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
								intent.setData(Uri.parse("package:" + VideoActivity.this.getPackageName()));
								VideoActivity.this.startActivityForResult(intent, 0);

								// Requesting the next ad before returning means the retry tap can
								// show an ad again.
								interstitialAd.loadAd();
								return;
							}

							playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
							extrasBundle = new Bundle();
						}

						// The whole list goes over together with the start position: tapping the
						// third row sends video_index 2 plus every loaded video.
						extrasBundle.putInt("video_index", videoIndex);
						extrasBundle.putSerializable("video_list", (Serializable) videoList);
						playIntent.putExtra("video_info", extrasBundle);
						startActivity(playIntent);
						// Fetches a fresh ad for the next tap, since a shown interstitial is not
						// shown twice.
						interstitialAd.loadAd();
					}

					@Override
					public void onError(Ad ad, AdError adError) {

					}

					@Override
					public void onAdLoaded(Ad ad) {

					}

					@Override
					public void onAdClicked(Ad ad) {

					}

					@Override
					public void onLoggingImpression(Ad ad) {

					}

					@Override
					public void onInterstitialDisplayed(Ad ad) {

					}
				});
				interstitialAd.loadAd();
			} catch (Exception e) {
			}
		}
	}


	public void loadAdmobInterstitial() {
		// Created before the ads check, so admobInterstitial is non-null whenever this method has
		// run. It only loads when both ads and AdMob are enabled.
		admobInterstitial = new FullScreenAd(this);

		if (AdConfig.adsEnabled) {

			try {
				if (AdConfig.admobEnabled) {
					admobInterstitial.setAdUnitId(AdConfig.interstitialId);

					// Mirrors the com.facebook.ads listener. On close it either asks for the
					// permission or starts playback, and in both cases it requests another ad
					// through loadAdWithTestDevice.
					admobInterstitial.setAdListener(new AdEventListener() {
						@Override
						public void onAdLoaded() {
						}

						@Override
						public void onAdClosed() {
							if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
								playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
								extrasBundle = new Bundle();
							} else {
								if (!Settings.System.canWrite(VideoActivity.this)) {
									Toast.makeText(VideoActivity.this, "Permission is required", Toast.LENGTH_SHORT).show();
									Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
									intent.setData(Uri.parse("package:" + VideoActivity.this.getPackageName()));
									VideoActivity.this.startActivityForResult(intent, 0);
									VideoActivity.this.loadAdWithTestDevice();
									return;
								} else {
									playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
									extrasBundle = new Bundle();
								}
							}
							extrasBundle.putInt("video_index", videoIndex);
							extrasBundle.putSerializable("video_list", (Serializable) videoList);
							playIntent.putExtra("video_info", extrasBundle);
							startActivity(playIntent);
							VideoActivity.this.loadAdWithTestDevice();

						}
					});

					// The first request is made only when AdMob is enabled; otherwise the ad
					// object exists but never reports loaded, and taps play directly.
					loadAdWithTestDevice();
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Puts one banner with the same unit id into each of two containers. Both steps share a single
	 * try, so an exception while adding the first banner, such as a missing container, means the
	 * second is never added.
	 */
	public void loadAdmobBanners() {
		try {
			if (AdConfig.admobEnabled) {
				BannerView adView1 = new BannerView(getApplicationContext());

				AdRequest adRequest1 = new AdRequest.Builder().build();
				adView1.setAdUnitId(AdConfig.bannerId);
				adView1.setAdSize(BannerSize.BANNER);
				adView1.loadAd(adRequest1);

				LinearLayout adContainer1 = findViewById(R.id.basic_inter_admob);
				adContainer1.addView(adView1);
			}
			if (AdConfig.admobEnabled) {

				BannerView adView2 = new BannerView(getApplicationContext());

				AdRequest adRequest2 = new AdRequest.Builder().build();
				adView2.setAdUnitId(AdConfig.bannerId);
				adView2.setAdSize(BannerSize.BANNER);
				adView2.loadAd(adRequest2);

				LinearLayout adContainer2 = findViewById(R.id.seven_inter_admob);
				adContainer2.addView(adView2);

			}

		} catch (Exception e) {
		}

	}


	/**
	 * Each banner has its own try, so a failure with one container does not stop the other. If
	 * configs is empty, get(0) throws and is caught here.
	 */
	public void loadFacebookBanners() {
		try {
			RelativeLayout adContainer1 = findViewById(R.id.basic_inter_fb);
			AdView adView1 = new AdView(this, Splash_Screen.configs.get(0).listBannerId, AdSize.BANNER_320_50);
			adContainer1.addView(adView1);
			adView1.loadAd();
		} catch (Exception e) {

		}

		try {
			RelativeLayout adContainer2 = findViewById(R.id.seven_inter_fb);
			AdView adView2 = new AdView(this, Splash_Screen.configs.get(0).listBannerId, AdSize.BANNER_320_50);
			adContainer2.addView(adView2);
			adView2.loadAd();
		} catch (Exception e) {

		}
	}

	/**
	 * Returns true only when there is an active network that is both available and connected. A
	 * missing network returns false, and so does any exception, after it is logged.
	 */
	public boolean isNetworkAvailable() {
		try {
			NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			return activeNetworkInfo != null &&
					activeNetworkInfo.isAvailable() &&
					activeNetworkInfo.isConnected();
		} catch (Exception e) {
			Log.e("Connectivity Exception", e.getMessage());
		}

		return false;
	}

	@Override
	@SuppressLint({"NewApi", "WrongConstant"})
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (!Settings.System.canWrite(this)) {
			Toast.makeText(this, "This permission is required.", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onBackPressed() {
		Intent startIntent = new Intent(VideoActivity.this, MainActivity.class);
		startActivity(startIntent);
		VideoActivity.this.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_videos);

		// Ads are set up only when the device is online at creation and configs holds an entry.
		// Any network value other than "admob" or "fb" loads no ads.
		if (isNetworkAvailable() && AdConfig.adsEnabled && !Splash_Screen.configs.isEmpty()) {
			// The first config entry decides the ad network. "admob" loads AdMob banners and an
			// interstitial, "fb" loads the com.facebook.ads ones.
			if (Splash_Screen.configs.get(0).adProvider.equals("admob")) {

				loadAdmobBanners();
				loadAdmobInterstitial();
			} else if (Splash_Screen.configs.get(0).adProvider.equals("fb")) {
				loadFacebookBanners();
				loadInterstitialAd();
			}
		}

		// Both values stay null without extras, and LoadVideosTask reads that as a request for
		// every video.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			folderPath = extras.getString("path");  // get the folder path
			folderName = extras.getString("name");
		}

		View backBtn = findViewById(R.id.back); // back button
		backBtn.setOnClickListener(new BackClickListener());

		listView = findViewById(R.id.videos_list); // listView for videos

		// check if a folder name is available
		if (folderName != null) {
			setTitle(folderName); // set the activity title accordingly
		}

		// The load runs off the main thread. Until showVideos sets the adapter the list has no
		// rows, so the listeners attached below cannot fire for a row yet.
		new LoadVideosTask(this).execute(new Void[0]);

		listView.setOnItemClickListener(new ItemClickListener());

		// Modal multiple choice: a long press opens an action mode run by MultiChoiceListener, and
		// further taps then toggle rows instead of playing them.
		listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
		listView.setMultiChoiceModeListener(new MultiChoiceListener(this));
	}

	@Override
	public void onPause() {
		// actionMode is only assigned once the delete dialog has been opened, so only such a mode
		// is closed on pause.
		if (actionMode != null) {
			actionMode.finish();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		// Runs on every resume, so the title returns after other screens; it reads "All Videos"
		// when no folder name was given.
		setTitle(folderName != null ? folderName : "All Videos");
		super.onResume();
	}

	/**
	 * Uses a raw AsyncTask, so the generic overrides at the bottom cast and delegate to the typed
	 * helpers.
	 */
	static class DeleteVideosTask extends AsyncTask {
		final VideoActivity act;
		/**
		 * The videos checked when the user confirmed, copied on the main thread, so rows checked
		 * while the task runs are not deleted.
		 */
		final List<VideoItem> confirmed;

		private DeleteVideosTask(VideoActivity activity) {
			this.act = activity;
			this.confirmed = new ArrayList<>(activity.selectedVideos);
		}

		/**
		 * Runs on the worker thread. It touches only the copied list, never the adapter or any
		 * view.
		 */
		protected Void deleteSelected(Void... voids) {
			new VideoStore(this.act).deleteVideos(confirmed);
			return null;
		}

		/**
		 * Runs on the main thread after the files are gone: it removes their rows, so the list
		 * redraws without them, and the action mode closes.
		 */
		protected void onDeleteDone(Void voidR) {
			// Removes exactly the rows that were deleted, from the copy made at confirm time.
			this.act.videoAdapter.removeVideos(confirmed);
			this.act.videoAdapter.notifyDataSetChanged();
			// This is the mode saved when the delete dialog opened, so it is the one that started
			// this deletion.
			this.act.actionMode.finish();
			super.onPostExecute(voidR);
		}

		@Override
		protected Object doInBackground(Object... params) {
			return this.deleteSelected((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			this.onDeleteDone((Void) result);
		}
	}

	static class LoadVideosTask extends AsyncTask {

		final VideoActivity activity;

		public LoadVideosTask(VideoActivity activity) {

			this.activity = activity;
		}

		/**
		 * Both fields null loads every video. Any other case asks for the folder by path, even
		 * when only a name was passed. The field is written here on the worker thread and read on
		 * the main thread only after the task finishes.
		 */
		protected Void loadVideos(Void... voids) {
			activity.videoList = activity.folderPath == null && activity.folderName == null
					? new VideoStore(activity).getAllVideos()
					: new VideoStore(activity).getVideosInFolder(activity.folderPath);
			return null;
		}

		/**
		 * Runs on the main thread, so it may create the adapter and attach it to the ListView. A
		 * new adapter is made on each load.
		 */
		protected void showVideos(Void voidR) {
			this.activity.videoAdapter = new VideoAdapter(this.activity, activity.videoList);

			this.activity.listView.setAdapter(this.activity.videoAdapter); // set all videos to the listView

			super.onPostExecute(voidR);
		}

		@Override
		protected Object doInBackground(Object... params) {
			return this.loadVideos((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			this.showVideos((Void) result);
		}
	}

	static class NoOpRunnable implements Runnable {

		final VideoActivity activity;

		NoOpRunnable(VideoActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {

		}
	}

	/**
	 * Keeps its own count of checked rows for the title, separate from the size of selectedVideos.
	 */
	class MultiChoiceListener implements ListView.MultiChoiceModeListener {

		final VideoActivity activity;
		private int selectedCount = 0;


		MultiChoiceListener(VideoActivity activity) {

			this.activity = activity;
		}

		@Override
		@SuppressLint("WrongConstant")
		public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
			// Only the delete and info items are handled; any other item returns false right away.
			int itemId = item.getItemId();
			if (itemId != R.id.delete) {
				if (itemId != android.support.v4.R.id.info) {
					return false;
				} else {
					final LayoutInflater inflater = LayoutInflater.from(this.activity);
					View promptView;
					TextView name, title, desc, uri, parent, timeDate, duration, size;
					TextView totalVideos;
					FloatingActionButton okay_button;

					// Exactly one selection shows a detail sheet for that video. Any other count
					// shows the total number and total size instead.
					if (this.activity.selectedVideos.size() == 1) {
						promptView = inflater.inflate(R.layout.dialog_bottom_sheet, null);

						name = promptView.findViewById(R.id.name);
						title = promptView.findViewById(R.id.title);
						desc = promptView.findViewById(R.id.desc);
						uri = promptView.findViewById(R.id.uri);
						parent = promptView.findViewById(R.id.parent);
						timeDate = promptView.findViewById(R.id.timeDate);
						duration = promptView.findViewById(R.id.duration);
						size = promptView.findViewById(R.id.size);
						okay_button = promptView.findViewById(R.id.okay_button);


						if (this.activity.selectedVideos.get(0) != null) {
							name.setText(this.activity.selectedVideos.get(0).getName());
							title.setText(this.activity.selectedVideos.get(0).getTitle());
							desc.setText(this.activity.selectedVideos.get(0).getDescription());
							uri.setText(this.activity.selectedVideos.get(0).getUri());
							parent.setText(this.activity.selectedVideos.get(0).getParent());
							timeDate.setText(this.activity.selectedVideos.get(0).getDateTime());
							duration.setText(this.activity.selectedVideos.get(0).getDuration());

							size.setText(this.activity.selectedVideos.get(0).getFormattedSize());
						} else {

							// When the entry is null, the sheet keeps its layout defaults and a
							// toast shows how many rows are selected.
							Toast.makeText(this.activity, "Size " + this.activity.selectedVideos.size(), Toast.LENGTH_SHORT).show();
						}
					} else {
						promptView = inflater.inflate(R.layout.dialog_videos_info, null, false);
						size = promptView.findViewById(R.id.size);
						okay_button = promptView.findViewById(R.id.okay_button);
						totalVideos = promptView.findViewById(R.id.TotalVideos);
						totalVideos.setText("" + this.activity.selectedVideos.size());
						// Sizes are summed as a long, so large totals do not overflow an int. For
						// example, two files of 1,500,000,000 bytes give 3,000,000,000, which
						// SizeFormatter then turns into text.
						long totalSize = 0;
						for (VideoItem video : this.activity.selectedVideos) {
							totalSize += video.getSize();
						}

						size.setText(SizeFormatter.format(totalSize, false));
					}

					final Dialog dialog = new Dialog(this.activity);

					dialog.setContentView(promptView);

					dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
					// A transparent window background lets only the inflated layout's own background
					// show.
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

					// make the title divider transparent if the dialog has one
					int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
					// getIdentifier returns 0 when no such resource exists, and the lookup then
					// gives null, which the check below handles.
					View dividerDialog = dialog.findViewById(dividerId);

					if (dividerDialog != null) {
						dividerDialog.setBackgroundColor(Color.TRANSPARENT);
					}

					dialog.show();

					// The button only closes the dialog; it leaves the selection and the action
					// mode as they are.
					okay_button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});


				}
			} else {
				final LayoutInflater inflater = LayoutInflater.from(this.activity);
				View promptView = inflater.inflate(R.layout.dialog_actions, null);
				TextView content = promptView.findViewById(android.support.design.R.id.message);
				TextView title = promptView.findViewById(R.id.alertTitle);

				title.setText(activity.getResources().getString(R.string.delete_cap));
				content.setText(activity.getResources().getString(R.string.del_media));
				final Button delete_button = promptView.findViewById(R.id.okay_button);
				Button cancel_button = promptView.findViewById(R.id.cancel_button);

				final Dialog dialog = new Dialog(this.activity);

				dialog.setContentView(promptView);

				dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

				// make the title divider transparent if the dialog has one
				int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
				View dividerDialog = dialog.findViewById(dividerId);

				if (dividerDialog != null) {
					dividerDialog.setBackgroundColor(Color.TRANSPARENT);
				}

				dialog.show();

				// Saved so DeleteVideosTask can close this mode after the rows are removed.
				this.activity.actionMode = mode;
				delete_button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The task copies selectedVideos in its constructor, here on the main
						// thread, so the set it deletes is fixed at this tap.
						new DeleteVideosTask(activity).execute(new Void[0]);
						dialog.dismiss();
					}

				});
				cancel_button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

			}

			// The mode is not closed here. After a delete, DeleteVideosTask closes it once the
			// rows are gone.
			return false;
		}

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			// The counter and the list are reset together so the title count and selectedVideos
			// begin in step.
			this.selectedCount = 0;
			// start every selection with an empty list
			this.activity.selectedVideos.clear();
			activity.getMenuInflater().inflate(R.menu.multichoicelistmenu, menu);
			return true;
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {
			// Only the adapter's highlight is cleared here; selectedVideos is emptied when the
			// next mode starts.
			this.activity.videoAdapter.clearSelection();


		}

		@Override
		public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
			// A check appends the row's item. An uncheck removes the first entry equal to that
			// item, then the counter moves the same way.
			if (checked) {
				this.activity.selectedVideos.add((VideoItem) this.activity.videoAdapter.getItem(position));
				++selectedCount;

			} else {
				this.activity.selectedVideos.remove(this.activity.videoAdapter.getItem(position));
				--selectedCount;

			}

			this.activity.videoAdapter.setSelected(position, checked);
			// Checking three rows and then unchecking one shows "2 selected".
			mode.setTitle(this.selectedCount + " selected");
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			return false;
		}
	}

	class ItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		@SuppressLint("WrongConstant")
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// Saved before any ad is shown, because the close callbacks read this field later to
			// pick the start row.
			videoIndex = position;
			adCounter = 0;
			// The ad path is taken only when online, with a config entry whose network is "admob"
			// or "fb". Any other case uses the plain permission check in the else branch.
			if (isNetworkAvailable() && !Splash_Screen.configs.isEmpty()
					&& (Splash_Screen.configs.get(0).adProvider.equals("admob") || Splash_Screen.configs.get(0).adProvider.equals("fb"))) {

				if (Splash_Screen.configs.get(0).adProvider.equals("admob")) {
					if (AdConfig.admobEnabled) {
						// A loaded ad is shown and the method returns; playback then comes from
						// onAdClosed. An ad that is not loaded falls through to direct playback.
						if (admobInterstitial != null && admobInterstitial.isLoaded()) {
							admobInterstitial.show();
							return;
						} else {
							if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
								playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
								extrasBundle = new Bundle();
							} else {
								if (!Settings.System.canWrite(VideoActivity.this)) {
									Toast.makeText(VideoActivity.this, "Permission is required", Toast.LENGTH_SHORT).show();
									Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
									intent.setData(Uri.parse("package:" + VideoActivity.this.getPackageName()));
									startActivityForResult(intent, 0);
									return;
								} else {
									playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
									extrasBundle = new Bundle();
								}
							}

						}
					} else {
						// AdMob is the configured network but is turned off, so no ad is shown and
						// playback starts right after the permission check.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
							playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
							extrasBundle = new Bundle();
						} else {
							if (!Settings.System.canWrite(VideoActivity.this)) {
								Toast.makeText(VideoActivity.this, "Permission is required", Toast.LENGTH_SHORT).show();
								Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
								intent.setData(Uri.parse("package:" + VideoActivity.this.getPackageName()));
								startActivityForResult(intent, 0);
								return;
							} else {
								playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
								extrasBundle = new Bundle();
							}
						}
					}
				} else if (Splash_Screen.configs.get(0).adProvider.equals("fb")) {
					// Same as the AdMob path: a loaded ad is shown and its dismiss callback starts
					// playback, otherwise playback starts directly.
					if (interstitialAd != null && interstitialAd.isAdLoaded()) {
						interstitialAd.show();
						return;
					} else {
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
							playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
							extrasBundle = new Bundle();
						} else {
							if (!Settings.System.canWrite(VideoActivity.this)) {
								Toast.makeText(VideoActivity.this, "Permission is required", Toast.LENGTH_SHORT).show();
								Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
								intent.setData(Uri.parse("package:" + VideoActivity.this.getPackageName()));
								startActivityForResult(intent, 0);
								return;
							} else {
								playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
								extrasBundle = new Bundle();
							}
						}
					}
				}
			} else {
				// Offline, without a config, or with a network value other than "admob" or "fb",
				// the ads are skipped and only the permission check applies.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
					playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
					extrasBundle = new Bundle();
				} else {
					if (!Settings.System.canWrite(VideoActivity.this)) {
						Toast.makeText(VideoActivity.this, "Permission is required", Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
						intent.setData(Uri.parse("package:" + VideoActivity.this.getPackageName()));
						startActivityForResult(intent, 0);
						return;
					} else {
						playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
						extrasBundle = new Bundle();
					}
				}
			}
			// Every branch that does not return arrives here with a new playIntent and
			// extrasBundle, so nothing from an earlier tap is reused.
			extrasBundle.putInt("video_index", videoIndex);
			extrasBundle.putSerializable("video_list", (Serializable) videoList);
			playIntent.putExtra("video_info", extrasBundle);
			startActivity(playIntent);

		}

	}

	/**
	 * The on-screen back button calls onBackPressed, so it and the system back key both go to
	 * MainActivity.
	 */
	class BackClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			onBackPressed(); // handle back button click
		}
	}


}
