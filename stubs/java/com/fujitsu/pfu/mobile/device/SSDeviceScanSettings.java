// Stands in for the PFU ScanSnap SDK (com.fujitsu.pfu.mobile.device, not served by any registry): the scan settings.
package com.fujitsu.pfu.mobile.device;

/** How a scan runs: where the files go and the paper, colour and quality options. */
public class SSDeviceScanSettings {
    private String saveFolderPath;
    private int paperSize;
    private int colorMode;
    private int brightness;
    private int imageQuality;
    private int compression;
    private int scanningSide;
    private int blankRemove;
    private int bleedThrough;
    private int multiFeed;
    private int fileFormat;

    public void setSaveFolderPath(String saveFolderPath) { this.saveFolderPath = saveFolderPath; }
    public String getSaveFolderPath() { return saveFolderPath; }
    public void setPaperSize(int paperSize) { this.paperSize = paperSize; }
    public void setColorMode(int colorMode) { this.colorMode = colorMode; }
    public void setBrightness(int brightness) { this.brightness = brightness; }
    public void setImageQuality(int imageQuality) { this.imageQuality = imageQuality; }
    public void setCompression(int compression) { this.compression = compression; }
    public void setScanningSide(int scanningSide) { this.scanningSide = scanningSide; }
    public void setBlankRemove(int blankRemove) { this.blankRemove = blankRemove; }
    public void setBleedThrough(int bleedThrough) { this.bleedThrough = bleedThrough; }
    public void setMultiFeed(int multiFeed) { this.multiFeed = multiFeed; }
    public void setFileFormat(int fileFormat) { this.fileFormat = fileFormat; }
}
