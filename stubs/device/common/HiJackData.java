// Stand-in for the device key service's HiJackData (device.common), which no registry serves:
// one entry of the device's key table, with the fields KeyLibrary reads and writes. The default
// code names the physical key, the define code is what the key sends by default and the convert
// code is what it sends now; a key may also launch an application.
package device.common;

public class HiJackData {
    private int id;
    private String label;
    private String defaultSymbol;
    private int defaultKeyCode;
    private String defineSymbol;
    private int defineKeyCode;
    private String convertSymbol;
    private int convertKeyCode;
    private int flag;
    private String packageNameOfExecuteApp = "";
    private String activityNameOfExecuteApp = "";

    public HiJackData(int id, String label, String symbol, int keyCode) {
        this.id = id;
        this.label = label;
        defaultSymbol = defineSymbol = convertSymbol = symbol;
        defaultKeyCode = defineKeyCode = convertKeyCode = keyCode;
    }

    public HiJackData(HiJackData other) {
        id = other.id;
        label = other.label;
        defaultSymbol = other.defaultSymbol;
        defaultKeyCode = other.defaultKeyCode;
        defineSymbol = other.defineSymbol;
        defineKeyCode = other.defineKeyCode;
        convertSymbol = other.convertSymbol;
        convertKeyCode = other.convertKeyCode;
        flag = other.flag;
        packageNameOfExecuteApp = other.packageNameOfExecuteApp;
        activityNameOfExecuteApp = other.activityNameOfExecuteApp;
    }

    public int getID() { return id; }
    public String getLabel() { return label; }
    public String getDefaultSymbol() { return defaultSymbol; }
    public int getDefaultKeyCode() { return defaultKeyCode; }
    public String getDefineSymbol() { return defineSymbol; }
    public int getDefineKeyCode() { return defineKeyCode; }
    public String getConvertSymbol() { return convertSymbol; }
    public int getConvertKeyCode() { return convertKeyCode; }
    public int getFlag() { return flag; }
    public String getPackageNameOfExecuteApp() { return packageNameOfExecuteApp; }
    public String getActivityNameOfExecuteApp() { return activityNameOfExecuteApp; }

    public void setFlag(int flag) { this.flag = flag; }
    public void setConvertSymbol(String convertSymbol) { this.convertSymbol = convertSymbol; }
    public void setConvertKeyCode(int convertKeyCode) { this.convertKeyCode = convertKeyCode; }
    public void setPackageNameOfExecuteApp(String packageName) { packageNameOfExecuteApp = packageName; }
    public void setActivityNameOfExecuteApp(String activityName) { activityNameOfExecuteApp = activityName; }
}
