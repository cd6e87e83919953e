package com.renvidex.android.baseball.fragment;

/**
 * Notifies the host that the chosen year has no ranking data.
 */
interface ThisYearCallBack {
	//선택한 년도의 순위 데이터가 없을 때 호출
	void OnThisYear();
}
