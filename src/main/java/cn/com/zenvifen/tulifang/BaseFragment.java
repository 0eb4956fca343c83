/*
 * Gives fragments default handling of API results through ResultListener: each callback logs, then
 * hides the progress dialog of the hosting activity. The host must be a ProgressActivity, because
 * every callback casts getActivity() to it, and any other host throws ClassCastException. Network
 * failures and the known negative return codes are turned into toasts.
 */
package cn.com.zenvifen.tulifang;

import android.app.Fragment;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import cn.com.zenvifen.api.ResultListener;
import cn.com.zenvifen.common.DtLogger;
import retrofit.RetrofitError;

public class BaseFragment extends Fragment implements ResultListener {
    @Override
    public void onResult(Object resultDto, String type) {
        DtLogger.debug("TLFBaseFragment", type + " success1 " + resultDto);
        ((ProgressActivity) getActivity()).hideProgressDialog();
    }

    @Override
    public void onListResult(ArrayList<Object> array, String type) {
        // array.size() is logged first, so a null list throws before the dialog is hidden.
        DtLogger.debug("TLFBaseFragment", type + " success2 " + array.size());
        ((ProgressActivity) getActivity()).hideProgressDialog();
    }

    @Override
    public void onError(RetrofitError error) {
        DtLogger.error("TLFBaseFragment", "onFailure (RetrofitError) " + error.getMessage());
        ((ProgressActivity) getActivity()).hideProgressDialog();

        // Network errors split into timeout and other failures, each with its own toast; any other
        // kind goes only to showDebug with the error's message.
        if (error.getKind() == RetrofitError.Kind.NETWORK) {
            if (error.getCause() instanceof SocketTimeoutException) {
                DtLogger.showToast(getActivity(), "网络超时，请重试");
            } else {
                DtLogger.showToast(getActivity(), "网络故障，请重试");
            }
        } else {
            DtLogger.showDebug(getActivity(), "未知错误 " + error.getLocalizedMessage());
        }
    }

    @Override
    public void onRetCode(int code) {
        DtLogger.error("TLFBaseFragment", "onFailure (code) " + code);
        ((ProgressActivity) getActivity()).hideProgressDialog();

        // Codes -1 to -5 each map to a toast. Other codes, including 0, show nothing here, unlike
        // ProgressActivity, which also handles 0 and -6.
        switch (code) {
            case -1:
                DtLogger.showToast(getActivity(), "验证错误");
                break;
            case -2:
                DtLogger.showToast(getActivity(), "访问数据库异常");
                break;
            case -3:
                DtLogger.showToast(getActivity(), "内部程序错误");
                break;
            case -4:
                DtLogger.showToast(getActivity(), "传入参数错误");
                break;
            case -5:
                DtLogger.showToast(getActivity(), "终端不在线");
                break;
            default:
                break;
        }
    }
}
