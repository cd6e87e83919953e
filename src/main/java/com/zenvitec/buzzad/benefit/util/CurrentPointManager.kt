package com.zenvitec.buzzad.benefit.util

import android.content.Context
import android.os.Bundle
import com.zenvitec.buzzad.benefit.presentation.bridgepoint.BridgePointBottomSheetFragmentProvider
import com.zenvitec.buzzad.benefit.presentation.bridgepoint.BridgePointConfig
import com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheet

public class CurrentPointManager {
    companion object {
        /**
         * 쌓여있는 포인트 정보를 보여주는 다이얼로그를 띄웁니다.
         *
         * @param context Application context
         */
        @JvmStatic
        fun showCurrentPointDialog(context: Context) {
            // Passing null means no bridge point config is put in the extras, so the bottom sheet
            // gets a null config.
            showCurrentPointDialog(context, null)
        }

        /**
         * 쌓여있는 포인트 정보를 보여주는 다이얼로그를 띄웁니다.
         *
         * @param context Application context
         * @param config 브릿지 포인트 정보를 보여주는 BottomSheetView 관련 설정값
         */
        @JvmStatic
        fun showCurrentPointDialog(context: Context, config: BridgePointConfig?) {
            val extra = Bundle()
            // The config is stored under this exact key as a Serializable, so the receiving
            // fragment must read it back with the same string key.
            extra.putSerializable("com.zenvitec.buzzad.benefit.presentation.bridgepoint.EXTRA_CONFIG", config)
            // The bottom sheet is opened as its own activity with the provider class, so a plain
            // application context is enough to start it.
            ZenvitecBottomSheet.startActivity(
                context,
                BridgePointBottomSheetFragmentProvider::class.java,
                extra,
                true
            )
        }
    }
}
