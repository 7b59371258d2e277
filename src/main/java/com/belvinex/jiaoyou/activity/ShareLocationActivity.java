/*
 * Lets the user pick a place on an AMap map and hands it back to the caller as a "poi" extra.
 * onCreate wires the map, then starts a LocationClient whose fixes are stored in Navigator and
 * passed to locateCurrent, which centres the map and runs a nearby search. Map touches and taps on
 * keyword results also run nearby searches, around the touched point. Text typed into the
 * SearchView runs a separate keyword search. doPoiSearch keeps one live task per kind and fills
 * poiList or searchResults, the lists behind the two adapters; selectedIndex marks the row the
 * send action returns.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.KeyboardUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.LocationModel;
import com.belvinex.jiaoyou.model.PoiModel;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.PoiAdapter;
import app.adapter.SearchAdapter;

import app.ui.binding.ShareLocationBinding;

import poi.PoiSearch;
import poi.PoiSearchCallback;
import poi.PoiSearchTask;

import app.core.Navigator;
import app.core.ConfigManager;

import location.LocationClient;
import location.LocationListener;
import location.LocationSource;

public class ShareLocationActivity extends BaseActivity
{
	/**
	 * Index into poiList of the chosen row. Each nearby result resets it to 0, and the send action
	 * returns poiList.get(selectedIndex).
	 */
	public int selectedIndex;
	public List<PoiModel> poiList;
	public List<PoiModel> searchResults;

	public LocationClient locationRequest;
	public PoiSearchTask poiSearchTask;
	public PoiSearchTask keywordSearchTask;

	public SearchView searchView;
	/**
	 * Set true while the query text is non-empty and false when it is cleared. Keyword replies
	 * that arrive while it is false are dropped, so a cleared box stays empty.
	 */
	public boolean isSearching = true;

	public AMap map;
	public UiSettings uiSettings;

	public ShareLocationBinding binding;
	public PoiAdapter poiAdapter;
	public SearchAdapter searchAdapter;

	/**
	 * Overwritten by every searchNearby. It is non-null only when the search came from
	 * locateCurrent, and only then does the next nearby result get a "my location" row put first.
	 */
	public LocationModel myLocation;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = ShareLocationBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// The MapView must get onCreate with the saved state before getMap is used; the later
		// lifecycle methods forward to it the same way.
		binding.map.onCreate(savedInstanceState);

		// Lists and adapters must exist before setupMap, because setupMap calls locateCurrent,
		// which may start a search whose reply writes into poiList.
		initLists();

		setupMap();

		startLocation();

		// setupListeners reads the map field, so it must run after setupMap has set it.
		setupListeners();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		try
		{
			// Stopping the client and cancelling the tasks ends the work started in startLocation
			// and the latest nearby and keyword doPoiSearch.
			binding.map.onDestroy();
			if (locationRequest != null)
			{
				locationRequest.stop();
			}
			if (poiSearchTask != null)
			{
				poiSearchTask.cancel();
			}
			if (keywordSearchTask != null)
			{
				keywordSearchTask.cancel();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		try
		{
			binding.map.onResume();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		try
		{
			binding.map.onPause();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState)
	{
		super.onSaveInstanceState(outState);
		try
		{
			binding.map.onSaveInstanceState(outState);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(@NonNull Menu menu)
	{
		getMenuInflater().inflate(R.menu.share_location, menu);
		MenuItem searchItem = menu.findItem(R.id.search);
		setupSearchView(searchItem);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		try
		{
			int id = item.getItemId();
			if (id == R.id.send)
			{
				// The send action does nothing while the list is empty (still loading) or the
				// index is past its end, but still returns true so the item counts as handled.
				if (poiList != null && poiList.size() > 0 && poiList.size() > selectedIndex)
				{
					Intent resultData = new Intent();
					PoiModel item1 = poiList.get(selectedIndex);
					resultData.putExtra("poi", item1);
					setResult(RESULT_OK, resultData);
					finish();
				}
				return true;
			}
			else if (id == android.R.id.home)
			{
				// While the search box is expanded, Up collapses it and hides the results list
				// instead of leaving the screen.
				if (!searchView.isIconified())
				{
					searchView.onActionViewCollapsed();
					binding.searchRecyclerView.setVisibility(View.GONE);
				}
				else
				{
					finish();
				}
				return true;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed()
	{
		try
		{
			if (!searchView.isIconified())
			{
				searchView.onActionViewCollapsed();
				binding.searchRecyclerView.setVisibility(View.GONE);
			}
			else
			{
				super.onBackPressed();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public final void setupListeners()
	{
		map.setOnMapTouchListener(this::onMapTouch);
		binding.searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
			{
				super.onScrollStateChanged(recyclerView, newState);
				// Scrolling the keyword results hides the soft keyboard if it is showing.
				if (KeyboardUtils.isSoftInputVisible(ShareLocationActivity.this))
				{
					KeyboardUtils.hideSoftInput(searchView);
				}
			}
		});
		binding.currentLocation.setOnClickListener(this::onLocateClicked);
	}

	public final void initLists()
	{
		poiList = new ArrayList<>();
		searchResults = new ArrayList<>();
		setupPoiList();
		setupSearchList();
	}

	public final void setupPoiList()
	{
		// The adapter starts with the current selectedIndex, which is 0 here. The shimmer
		// placeholder shows until the first nearby result arrives.
		poiAdapter = new PoiAdapter(poiList, selectedIndex);
		poiAdapter.setAnimationEnable(true);
		binding.recyclerView.setAdapter(poiAdapter);
		poiAdapter.setOnItemClickListener(this::onPoiItemClick);
		binding.recyclerView.showShimmerAdapter();
	}

	public final void setupMap()
	{
		// Only the first call sets up the map. If Navigator has no location yet, locateCurrent
		// does nothing, and the first location fix starts the search later.
		if (map == null)
		{
			map = binding.map.getMap();
			uiSettings = map.getUiSettings();
			uiSettings.setZoomControlsEnabled(false);
			map.moveCamera(CameraUpdateFactory.zoomTo(16));
			locateCurrent();
		}
	}

	public final void searchNearby(double latitude, double longitude, LocationModel locationModel)
	{
		try
		{
			// A null locationModel, passed by map touches and search-result taps, removes the "my
			// location" row from the next nearby list.
			myLocation = locationModel;
			PoiSearch.Query query = new PoiSearch.Query();
			// An empty keyword with a POI code and coordinates asks for places around that point
			// rather than matching text.
			query.setKeyword("");
			query.setPoiCode(ConfigManager.getInstance().getConfig().getPoiCode01());
			query.setLatitude(latitude);
			query.setLongitude(longitude);
			doPoiSearch(query, 0);
			binding.recyclerView.showShimmerAdapter();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void onMapTouch(MotionEvent event)
	{
		try
		{
			// Acting only when the finger lifts means a drag gives one search, around the final
			// camera centre, instead of one search per move event.
			if (event.getAction() == MotionEvent.ACTION_UP)
			{
				LatLng centerPoint = map.getCameraPosition().target;
				searchNearby(centerPoint.latitude, centerPoint.longitude, null);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void onLocateClicked(View sender)
	{
		locateCurrent();
	}

	public final void locateCurrent()
	{
		try
		{
			// Navigator holds the last location fix, written by the listener in startLocation.
			LocationModel location = Navigator.getInstance().getLocation();
			if (location != null)
			{
				LatLng latLng = new LatLng(location.latitude, location.longitude);
				map.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
				searchNearby(latLng.latitude, latLng.longitude, location);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void onPoiItemClick(BaseQuickAdapter adapter, View view, int index)
	{
		// The adapter gets both the old and the new index so it can redraw both rows; the field is
		// updated only after that call.
		poiAdapter.updateSelection(selectedIndex, index);
		selectedIndex = index;
		PoiModel item = poiList.get(index);
		LatLng latLng = new LatLng(item.latitude, item.longitude);
		map.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
	}

	public final void startLocation()
	{
		// Each fix updates Navigator and calls locateCurrent, so it re-centres the map and
		// replaces the nearby list even after the user has panned away. A denied permission and
		// errors are only logged.
		locationRequest = new LocationClient(new LocationSource(), new LocationListener()
		{
			@Override
			public void onLocationChanged(LocationModel location)
			{
				Navigator.getInstance().setLocation(location);
				locateCurrent();
			}

			@Override
			public void onPermissionDenied()
			{
				Log.d("test", "没有权限");
			}

			@Override
			public void onError(String message)
			{
				Log.d("test", message);
			}
		});
		locationRequest.start();
	}

	public final void setupSearchList()
	{
		searchAdapter = new SearchAdapter(searchResults);
		searchAdapter.setAnimationEnable(true);
		binding.searchRecyclerView.setAdapter(searchAdapter);
		searchAdapter.setOnItemClickListener(this::onSearchItemClick);
	}

	private void onSearchItemClick(BaseQuickAdapter adapter, View view, int index)
	{
		PoiModel item = searchResults.get(index);
		LatLng latLng = new LatLng(item.latitude, item.longitude);
		map.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
		searchNearby(latLng.latitude, latLng.longitude, null);
		if (searchView != null && !searchView.isIconified())
		{
			searchView.onActionViewCollapsed();
		}
		binding.searchRecyclerView.setVisibility(View.GONE);
	}

	public final void setupSearchView(MenuItem item)
	{
		try
		{
			// The menu item's action view must be a SearchView. The plate and submit backgrounds
			// are cleared, and the edit frame's side margins are set to 0.
			searchView = (SearchView) item.getActionView();
			searchView.setQueryHint(getString(R.string.search_nearby_location));
			searchView.findViewById(androidx.appcompat.R.id.search_plate).setBackground(null);
			searchView.findViewById(androidx.appcompat.R.id.submit_area).setBackground(null);
			searchView.onActionViewExpanded();
			searchView.setIconified(true);
			LinearLayout ll = searchView.findViewById(androidx.appcompat.R.id.search_edit_frame);
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ll.getLayoutParams();
			params.leftMargin = 0;
			params.rightMargin = 0;
			ll.setLayoutParams(params);

			searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
			{
				@Override
				public boolean onQueryTextSubmit(String query)
				{
					// Returning false leaves submit to the SearchView's default handling;
					// searching already happens on every text change.
					return false;
				}

				@Override
				public boolean onQueryTextChange(String newText)
				{
					if (!TextUtils.isEmpty(newText))
					{
						isSearching = true;
						LocationModel location = Navigator.getInstance().getLocation();
						// The city stays an empty string when there is no location or the location
						// has no city code.
						String cityCode = "";
						if (location != null && !TextUtils.isEmpty(location.cityCode))
						{
							cityCode = location.cityCode;
						}
						binding.searchRecyclerView.showShimmerAdapter();
						PoiSearch.Query query = new PoiSearch.Query();
						query.setKeyword(newText);
						query.setPoiCode(ConfigManager.getInstance().getConfig().getPoiCode01());
						query.setCity(cityCode);
						doPoiSearch(query, 1);
					}
					else
					{
						// Clearing the text empties the result list and stops the shimmer.
						isSearching = false;
						binding.searchRecyclerView.hideShimmerAdapter();
						searchResults.clear();
						searchAdapter.notifyDataSetChanged();
					}
					return false;
				}
			});
			searchView.setOnSearchClickListener(this::onSearchClicked);
			searchView.setOnCloseListener(this::onSearchClosed);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void onSearchClicked(View view)
	{
		// Opening the search box clears old results and shows the results list over the screen.
		searchResults.clear();
		searchAdapter.notifyDataSetChanged();
		binding.searchRecyclerView.setVisibility(View.VISIBLE);
	}

	private boolean onSearchClosed()
	{
		binding.searchRecyclerView.setVisibility(View.GONE);
		// Returning false lets the SearchView run its default close handling as well.
		return false;
	}

	// type 0 fills the nearby list, type 1 the keyword search results
	public final void doPoiSearch(PoiSearch.Query query, int type)
	{
		// Each call cancels and replaces the previous search of its own type (nearby in
		// poiSearchTask, keyword in keywordSearchTask), so a stale reply cannot overwrite newer
		// results and one list's search never cancels the other's.
		PoiSearchTask previous = type == 1 ? keywordSearchTask : poiSearchTask;
		if (previous != null)
		{
			previous.cancel();
		}
		PoiSearchTask task = new PoiSearchTask(query, new PoiSearch(), new PoiSearchCallback()
		{
			@Override
			public void onResult(List<PoiModel> result)
			{
				try
				{
					// A null or empty result leaves both lists unchanged.
					if (result != null && result.size() > 0)
					{
						if (type == 0)
						{
							// The selection goes back to the first row. For example, with
							// myLocation set and 5 results, poiList has 6 rows and index 0 is the
							// "my location" row built from myLocation.
							selectedIndex = 0;
							poiList.clear();
							if (myLocation != null)
							{
								PoiModel fake = new PoiModel();
								fake.snippet = myLocation.address;
								fake.latitude = myLocation.latitude;
								fake.longitude = myLocation.longitude;
								fake.title = getString(R.string.my_location);
								poiList.add(fake);
							}
							poiList.addAll(result);
							binding.recyclerView.hideShimmerAdapter();
							poiAdapter.refreshSelection(selectedIndex);
						}
						else if (type == 1)
						{
							// Replies that arrive after the text has been cleared are ignored.
							if (isSearching)
							{
								searchResults.clear();
								searchResults.addAll(result);
								binding.searchRecyclerView.hideShimmerAdapter();
								searchAdapter.notifyDataSetChanged();
							}
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void onError(String errorMsg)
			{
				// An error only stops the shimmer, so the list keeps its earlier contents.
				if (type == 0)
				{
					binding.recyclerView.hideShimmerAdapter();
				}
				else if (type == 1)
				{
					binding.searchRecyclerView.hideShimmerAdapter();
				}
			}
		});
		// The task is stored before execute, so the next call of the same type can cancel it.
		if (type == 1)
		{
			keywordSearchTask = task;
		}
		else
		{
			poiSearchTask = task;
		}
		task.execute();
	}
}
