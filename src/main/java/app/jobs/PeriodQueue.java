package app.jobs;

import me.d2_2;
import me.j0_2;
import me.p2_2;
import me.r2_2;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.Objects;

/**
 * Tracks the queued media periods and maps each tracked period to the stage it belongs to.
 */
public final class PeriodQueue {

	public ImmutableList mediaPeriods;

	public ImmutableMap trackSelectionsMap;

	public pf.z_2 readingPeriod;

	public pf.z_2 loadingPeriod;

	public pf.z_2 playingPeriod;

	public final p2_2 timeline;

	public PeriodQueue(p2_2 stage) {
		this.timeline = stage;
		UnmodifiableListIterator emptyMarker = ImmutableList.of().listIterator();
		this.mediaPeriods = ImmutableList.of();
		this.trackSelectionsMap = ImmutableMap.of();
	}

	/**
	 * Returns the queued period that matches the player's current position, or null.
	 */
	public static pf.z_2 findMatchingPeriod(
			d2_2 playerSource,
			ImmutableList periodQueue,
			pf.z_2 readingPeriod,
			p2_2 timeline) {

		j0_2 player = (j0_2) playerSource;
		r2_2 stage = player.t();
		int mediaItemIndex = player.q();

		// A null uid matches no period, because isMatchingPeriod compares with equals.
		Object windowUid;
		if (stage.q()) {
			windowUid = null;
		} else {
			windowUid = stage.m(mediaItemIndex);
		}

		int adGroupIndexForPos;
		// During an ad, or when stage.q() holds, -1 is used. Only a period id with e equal to -1
		// can then match outside an ad.
		if (!player.A() && !stage.q()) {
			adGroupIndexForPos = stage.f(mediaItemIndex, timeline).b(ng.d0_2.L(player.r()) - timeline.g());
		} else {
			adGroupIndexForPos = -1;
		}

		int i = 0;
		// The first match in queue order wins.
		while (i < periodQueue.size()) {
			pf.z_2 candidate = (pf.z_2) periodQueue.get(i);
			if (isMatchingPeriod(
					candidate,
					windowUid,
					player.A(),
					player.n(),
					player.o(),
					adGroupIndexForPos)) {
				return candidate;
			}
			i = i + 1;
		}

		// With an empty queue, the given period is checked instead.
		if (periodQueue.isEmpty() && readingPeriod != null && isMatchingPeriod(
				readingPeriod,
				windowUid,
				player.A(),
				player.n(),
				player.o(),
				adGroupIndexForPos)) {
			return readingPeriod;
		}
		return null;
	}

	/**
	 * The uid must match. In an ad, group and ad index must both match. Outside an ad, the id
	 * needs group -1 and e equal to adGroupIndexForPos.
	 */
	public static boolean isMatchingPeriod(
			pf.z_2 id,
			Object windowUid,
			boolean isAd,
			int adGroupIndex,
			int adIndex,
			int adGroupIndexForPos) {
		boolean sameUid = id.a.equals(windowUid);

		if (!sameUid) {
			return false;
		}

		int groupIndex = id.b;

		if (isAd) {
			if (groupIndex == adGroupIndex && id.c == adIndex) {
				return true;
			}
		}
		if (!isAd && groupIndex == -1 && id.e == adGroupIndexForPos) {
			return true;
		}
		return false;
	}

	public void updateSelection(ImmutableMap.Builder builder, pf.z_2 periodId, r2_2 stage) {
		// A null period adds nothing.
		if (periodId == null) return;

		// Falls back to the stage recorded earlier when the period is not in the given one.
		if (stage.b(periodId.a) == -1) {
			r2_2 fallback = (r2_2) trackSelectionsMap.get(periodId);
			if (fallback != null) stage = fallback;
			else return;
		}
		builder.put(periodId, stage);
	}

	public void updateSelections(r2_2 stage) {
		ImmutableMap.Builder builder = ImmutableMap.builder();
		// With an empty queue, the reading, loading and playing periods are added. Loading and
		// playing are each skipped when it equals one added before.
		if (mediaPeriods.isEmpty()) {
			updateSelection(builder, readingPeriod, stage);
			pf.z_2 loadingPeriod = this.loadingPeriod;
			if (!Objects.equals(loadingPeriod, readingPeriod)) {
				updateSelection(builder, loadingPeriod, stage);
			}
			pf.z_2 playingPeriod = this.playingPeriod;
			if (!Objects.equals(playingPeriod, readingPeriod)
					&& !Objects.equals(playingPeriod, loadingPeriod)) {
				updateSelection(builder, playingPeriod, stage);
			}
		} else {
			for (int i = 0; i < mediaPeriods.size(); i++) {
				updateSelection(builder, (pf.z_2) mediaPeriods.get(i), stage);
			}
			pf.z_2 playingPeriod = this.playingPeriod;
			// The playing period is added only when the queue does not already hold it.
			if (!mediaPeriods.contains(playingPeriod)) {
				updateSelection(builder, playingPeriod, stage);
			}
		}
		// The old map is replaced only after all lookups, since the fallback above reads it.
		// Periods not added in this call lose their entry.
		trackSelectionsMap = builder.buildOrThrow();
	}

}
