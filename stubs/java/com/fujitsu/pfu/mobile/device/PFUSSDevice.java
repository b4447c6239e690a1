// Stands in for the PFU ScanSnap SDK (com.fujitsu.pfu.mobile.device, not served by any registry): a ScanSnap scanner.
package com.fujitsu.pfu.mobile.device;

import android.content.Intent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A ScanSnap scanner. The one a search finds feeds the images of its folder: connecting makes it
 * the connected device, and a scan in an open session saves each image (by name) into the scan
 * settings' folder as one single-sided page and announces it, then announces the end of the scan;
 * a folder without images is an empty feeder. Without a folder, every call answers that the
 * device is not connected.
 */
public class PFUSSDevice extends PFUDevice {
    private static final String PREFIX = "com.fujitsu.pfu.mobile.device.notify.";

    private final PFUDeviceManager manager;
    private final File feeder;
    private boolean sessionOpen;

    public PFUSSDevice(String deviceName) {
        this(null, deviceName, null);
    }

    PFUSSDevice(PFUDeviceManager manager, String deviceName, File feeder) {
        super(deviceName);
        this.manager = manager;
        this.feeder = feeder;
    }

    private boolean isConnected() {
        return manager != null && manager.getConnectedDevice() == this;
    }

    private static PFUDeviceError error(int code) {
        return new PFUDeviceError(code);
    }

    public PFUDeviceError connect() {
        if (manager == null) {
            return error(PFUDeviceError.DEVICE_NOT_CONNECTED);
        }
        manager.setConnectedDevice(this);
        manager.send(new Intent(PREFIX + "PfuDeviceDidConnect.msg"));
        return error(PFUDeviceError.NO_ERROR);
    }

    public PFUDeviceError beginScanSession() {
        if (!isConnected()) {
            return error(PFUDeviceError.DEVICE_NOT_CONNECTED);
        }
        if (sessionOpen) {
            return error(PFUDeviceError.SEQUENCE_ERROR);
        }
        sessionOpen = true;
        return error(PFUDeviceError.NO_ERROR);
    }

    public PFUDeviceError scanDocuments(SSDeviceScanSettings settings) {
        if (!isConnected()) {
            return error(PFUDeviceError.DEVICE_NOT_CONNECTED);
        }
        if (!sessionOpen) {
            return error(PFUDeviceError.SEQUENCE_ERROR);
        }
        File[] files = feeder.listFiles();
        List<File> images = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    images.add(file);
                }
            }
        }
        if (images.isEmpty()) {
            Intent intent = new Intent(PREFIX + "SSDeviceDidErrorDuringScan.msg");
            intent.putExtra(PREFIX + "SSDeviceDidErrorDuringScan.data", new SSDeviceScanningError(SSDeviceScanningError.DOCUMENT_FEEDER_EMPTY));
            manager.send(intent);
        }
        for (File image : images) {
            File page = new File(settings.getSaveFolderPath(), image.getName());
            try {
                Files.copy(image.toPath(), page.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                Intent intent = new Intent(PREFIX + "SSDeviceDidErrorDuringScan.msg");
                intent.putExtra(PREFIX + "SSDeviceDidErrorDuringScan.data", new SSDeviceScanningError(SSDeviceScanningError.SAVE_IMAGE_FAILED));
                manager.send(intent);
                continue;
            }
            Intent intent = new Intent(PREFIX + "SSDeviceDidScanPage.msg");
            intent.putExtra(PREFIX + "SSDeviceDidScanPage.data", new SSDevicePageInfo(page.getPath(), null));
            manager.send(intent);
        }
        manager.send(new Intent(PREFIX + "SSDeviceDidFinishScan.msg"));
        return error(PFUDeviceError.NO_ERROR);
    }

    public PFUDeviceError cancelScan() {
        return error(isConnected() ? PFUDeviceError.NO_ERROR : PFUDeviceError.DEVICE_NOT_CONNECTED);
    }

    public PFUDeviceError endScanSession() {
        if (!isConnected()) {
            return error(PFUDeviceError.DEVICE_NOT_CONNECTED);
        }
        sessionOpen = false;
        return error(PFUDeviceError.NO_ERROR);
    }
}
