/*
 * Wraps a device-specific implementation that is loaded at runtime. The constructor copies an
 * asset into app-private storage as a jar, loads it with DexClassLoader and keeps the instance
 * returned by the loaded class's createDeviceInfo in mDeviceInfo. The static createDeviceInfo
 * picks the subclass from the ModelUtil family checks. Each getter first checks the family and
 * mDeviceInfo, then calls the method of the same name on the loaded object through ReflectionUtil.
 * Statuses and enum values that come back are mapped to this SDK's types by their names.
 * releaseDeviceInfo clears mDeviceInfo, so any later call takes its not-permitted or empty path.
 */
package com.fendelin.autoid.sdk.deviceinfo;

import android.content.Context;
import android.content.res.AssetManager;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class DeviceInfo {
  /**
   * DeviceInfoの完全修飾クラス名
   */
  public static final String CLASS_DEVICEINFO = "com.fendelin.autoid.sdk.deviceinfo.DeviceInfo";
  /**
   * LicenceInfoの完全修飾クラス名
   */
  public static final String CLASS_DEVICEINFO_LICENCEINFO = "com.fendelin.autoid.sdk.deviceinfo.LicenceInfo";
  /**
   * UnitInfoの完全修飾クラス名
   */
  public static final String CLASS_DEVICEINFO_UNITINFO = "com.fendelin.autoid.sdk.deviceinfo.UnitInfo";

  // Reflection化に伴う宣言
  protected Object mDeviceInfo = null;
  /**
   * mRefUtil and mDeviceInfo are set only after the jar has been written. mDeviceInfo is null
   * whenever mRefUtil is unset, so every method that uses mRefUtil checks mDeviceInfo first.
   */
  protected ReflectionUtil mRefUtil;

  /**
   * modelName names both files: for "X", the asset is X.obj and the copy is <filesDir>/X.jar.
   */
  public DeviceInfo(Context context, String modelName) {
    AssetManager am = context.getResources().getAssets();
    try (InputStream is = am.open(modelName + ".obj")) {
      String classPath = context.getFilesDir().getAbsolutePath() + "/" + modelName + ".jar";
      String tmpDirPath = context.getFilesDir().getAbsolutePath();

      // 書き込み前に書き込み可能にし、書き込み後は読み取り専用にする
      File jarFile = new File(classPath);
      jarFile.setWritable(true);

      // MODE_PRIVATE truncates rather than appends, so each construction replaces any jar left by
      // an earlier instance with a fresh copy of the asset.
      try (FileOutputStream fos = context.openFileOutput(modelName + ".jar", Context.MODE_PRIVATE)) {
        byte[] buf = new byte[1024];
        // Copies in 1024-byte chunks until read returns -1. Writing only len bytes keeps a short
        // final chunk from carrying stale bytes out of buf.
        for (int len = 0; (len = is.read(buf)) != -1; ) {
          fos.write(buf, 0, len);
        }
      }
      jarFile.setReadOnly();

      // The files directory serves as the optimized-output directory. With no library path and a
      // null parent, lookups fall back to the boot class loader, so class names inside the jar
      // resolve to the jar's own classes and not to this SDK's. That is why results are converted
      // by name.
      DexClassLoader loader = new DexClassLoader(classPath, tmpDirPath, null, null);
      mRefUtil = new ReflectionUtil(loader);
      // A null target calls the static createDeviceInfo of the loaded class. After an IOException,
      // mDeviceInfo stays null, so getLicenceInfo and the 6B path of getUnitInfo return
      // NOT_PERMIT and the string getters return an empty string.
      mDeviceInfo = mRefUtil.invokeMethod(null, "createDeviceInfo", CLASS_DEVICEINFO, new Class[]{Context.class}, new Object[]{context});
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * DeviceInfo のサブクラスインスタンス生成メソッド
   * @param context コンテキスト
   * @return 機種に応じた DeviceInfo のサブクラスのインスタンス。FB、3A、6B、4D のいずれでもなければ DD 用を返す。context が null の場合は null を返す。
   */
  public static DeviceInfo createDeviceInfo(Context context) {
    // A null context returns null before any model check runs.
    if (context == null) {
      return null;
    }
    // The first matching family wins, so the order of these checks matters. A device matching
    // none, including a non-Fendelin one, gets the DD implementation.
    if (ModelUtil.isFB()) {
      return new DeviceInfoFB(context);
    }
    if (ModelUtil.is3A()) {
      return new DeviceInfo3A(context);
    }
    if (ModelUtil.is6B()) {
      return new DeviceInfo6B(context);
    }
    if (ModelUtil.is4D()) {
      return new DeviceInfo4D(context);
    }
    return new DeviceInfoDD(context);
  }

  /**
   * DeviceInfoによって確保したリソースを解放します。
   * 各クラスのインスタンスの利用が済んだ後に、本メソッドを呼び出してください。
   */
  public void releaseDeviceInfo() {
    // Makes a second release, or a release after a failed load, do nothing.
    if (mDeviceInfo == null) {
      return;
    }
    mRefUtil.invokeMethod(mDeviceInfo, "releaseDeviceInfo", CLASS_DEVICEINFO, null, null);
    // Clearing the reference sends every later getter down its guard path instead of into the
    // released object.
    mDeviceInfo = null;
  }

  /**
   * LicenceInfoを取得します。
   *
   * @return 取得結果のステータス
   *
   * @param licenceInfo 取得に成功した場合、ここにLicenceInfoが設定される。失敗した場合は値は操作されません。
   */
  public SdkStatus getLicenceInfo(LicenceInfo licenceInfo) {
    if (mDeviceInfo == null) {
      return SdkStatus.NOT_PERMIT;
    }
    // FunctionType をリフレクションで取得
    Class clazz_LicenceInfo = mRefUtil.getClassObject(CLASS_DEVICEINFO_LICENCEINFO);
    // Looks up the FunctionType enum nested in the loaded LicenceInfo and takes its OCR constant.
    // The loaded LicenceInfo is then built from it, so OCR is the only function ever queried.
    Class enm = mRefUtil.getEnumClass(clazz_LicenceInfo, "FunctionType");
    Object enumObj = mRefUtil.getEnumObj(enm, "OCR");
    // This SDK's own OCR constant mirrors the reflected one and is the type copied into
    // licenceInfo on success.
    LicenceInfo.FunctionType funcType = LicenceInfo.FunctionType.OCR;

    // LicenceInfoをリフレクションで取得
    Object objectLicenceInfo = mRefUtil.getReflectionInstance(CLASS_DEVICEINFO_LICENCEINFO, enm, enumObj);

    // getLicenceInfo()をリフレクションで実行
    Object result = mRefUtil.invokeMethod(mDeviceInfo, "getLicenceInfo", CLASS_DEVICEINFO, new Class[]{clazz_LicenceInfo}, new Object[]{objectLicenceInfo});

    // Enum値をリフレクションで取得
    Object sdkStatus = mRefUtil.invokeMethod(result, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
    // 戻り値がSdkStatusオブジェクトであるため、取得したNameからEnum値を取得する
    SdkStatus status = SdkStatus.valueOf((String) sdkStatus);

    // valueOf maps the loaded status by name and throws IllegalArgumentException if the name is
    // not a constant of this SDK's SdkStatus. isEnable is read back from the object that was
    // passed to the loaded getLicenceInfo and unboxed from Boolean.
    if (status == SdkStatus.SUCCESS) {
      licenceInfo.setEnable((Boolean) mRefUtil.invokeMethod(objectLicenceInfo, "isEnable", CLASS_DEVICEINFO_LICENCEINFO, null, null));
      licenceInfo.setType(funcType);
    }

    return status;
  }

  /**
   * UnitInfo を取得します。
   *
   * @return 取得結果のステータス
   *
   * @param unitInfo 取得に成功した場合、ここに UnitInfo が設定される。失敗した場合は値は操作されません。
   */
  public SdkStatus getUnitInfo(UnitInfo unitInfo) {
    // Only the 6B path reaches the loaded code. FB, 4D and DD are rejected first, then 3A, and a
    // model matching no table ends at the final NOT_SUPPORT.
    if (ModelUtil.isFB() || ModelUtil.is4D() || ModelUtil.isDD()) {
      // FB、4D、DD は未対応
      return SdkStatus.NOT_SUPPORT;
    }

    if (ModelUtil.is3A()) {
      return SdkStatus.NOT_SUPPORT;
    }

    if (ModelUtil.is6B()) {
      if (mDeviceInfo == null) {
        return SdkStatus.NOT_PERMIT;
      }

      // UnitInfo をリフレクションで取得
      Class clazz_UnitInfo = mRefUtil.getClassObject(CLASS_DEVICEINFO_UNITINFO);

      // UnitInfo をリフレクションで作成
      Object objectUnitInfo = mRefUtil.getReflectionInstance(CLASS_DEVICEINFO_UNITINFO);

      // getUnitInfo をリフレクションで実行
      Object result = mRefUtil.invokeMethod(mDeviceInfo, "getUnitInfo", CLASS_DEVICEINFO, new Class[]{clazz_UnitInfo}, new Object[]{objectUnitInfo});

      // SdkStatus Enum 値をリフレクションで取得
      Object sdkStatus = mRefUtil.invokeMethod(result, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
      SdkStatus status = SdkStatus.valueOf((String) sdkStatus);

      if (status == SdkStatus.SUCCESS) {
        // Stays DX_UNKNOWN when the loaded unit type's name matches no constant of this SDK's
        // UnitType. Otherwise the loop below picks the constant whose toString equals the loaded
        // value's.
        UnitInfo.UnitType unitType = UnitInfo.UnitType.DX_UNKNOWN;

        // UnitType をリフレクションで実行
        Object obj = mRefUtil.invokeMethod(objectUnitInfo, "getUnitType", CLASS_DEVICEINFO_UNITINFO, null, null);

        for (UnitInfo.UnitType x : UnitInfo.UnitType.values()) {
          if (x.toString().equals(obj.toString())) {
            unitType = x;
            break;
          }
        }

        unitInfo.setUnitType(unitType);
      }
      return status;
    }
    return SdkStatus.NOT_SUPPORT;
  }

  /**
   * 端末のシリアルナンバーを取得します。
   * @return 端末固有のシリアルナンバー。取得できなかった場合は空文字列が返る。
   */
  public String getSerial() {
    // Like the other string getters, this returns an empty string when the family check fails,
    // when no instance was loaded, or when the loaded method returns null. Otherwise it returns
    // the result's toString.
    if (!ModelUtil.isFendelinDevice() || mDeviceInfo == null) {
      return "";
    }
    Object result = mRefUtil.invokeMethod(mDeviceInfo, "getSerial", CLASS_DEVICEINFO, null, null);
    if (result == null) {
      return "";
    }
    return result.toString();
  }

  /**
   * 端末のIMEIを取得します。
   * @return 端末の IMEI。取得できなかった場合は空文字列が返る。
   */
  public String getIMEI() {
    if ((!ModelUtil.is6B() && !ModelUtil.is4D() && !ModelUtil.isDD()) || mDeviceInfo == null) {
      // 6B, 4D, DD 以外は未対応
      return "";
    }
    Object result = mRefUtil.invokeMethod(mDeviceInfo, "getIMEI", CLASS_DEVICEINFO, null, null);
    if (result == null) {
      return "";
    }
    return result.toString();
  }

  /**
   * 端末のeSIM IMEIを取得します。
   *
   * @return 端末の eSIM IMEI。取得できなかった場合は空文字列が返る。
   */
  public String getEsimIMEI() {
    if ((!ModelUtil.is4D() && !ModelUtil.isDD()) || mDeviceInfo == null) {
      // 4D, DD 以外は未対応
      return "";
    }
    Object result = mRefUtil.invokeMethod(mDeviceInfo, "getEsimIMEI", CLASS_DEVICEINFO, null, null);
    if (result == null) {
      return "";
    }
    return result.toString();
  }

  /**
   * 端末のWiFiのMACアドレスを取得します。
   * @return 端末の WiFi MAC アドレス。取得できなかった場合は空文字列が返る。
   */
  public String getWiFiMACAddress() {
    // Same guard and empty-string fallback as getSerial: any family recognised by ModelUtil is
    // accepted.
    if (!ModelUtil.isFendelinDevice() || mDeviceInfo == null) {
      return "";
    }
    Object result = mRefUtil.invokeMethod(mDeviceInfo, "getWiFiMACAddress", CLASS_DEVICEINFO, null, null);
    if (result == null) {
      return "";
    }
    return result.toString();
  }

  /**
   * 端末のBluetoothのMACアドレスを取得します。
   * @return 端末の Bluetooth MAC アドレス。取得できなかった場合は空文字列が返る。
   */
  public String getBluetoothMACAddress() {
    // Same guard and empty-string fallback as getSerial: any family recognised by ModelUtil is
    // accepted.
    if (!ModelUtil.isFendelinDevice() || mDeviceInfo == null) {
      return "";
    }
    Object result = mRefUtil.invokeMethod(mDeviceInfo, "getBluetoothMACAddress", CLASS_DEVICEINFO, null, null);
    if (result == null) {
      return "";
    }
    return result.toString();
  }

  /**
   * 本機器のモデルを取得します。
   * @return モデル名
   */
  public String getModel() {
    // The model text comes from the loaded implementation, not from Build.MODEL. Build.MODEL is
    // used only for the family check in the guard.
    if (!ModelUtil.isFendelinDevice() || mDeviceInfo == null) {
      return "";
    }
    Object result = mRefUtil.invokeMethod(mDeviceInfo, "getModel", CLASS_DEVICEINFO, null, null);
    if (result == null) {
      return "";
    }
    return result.toString();
  }
}
