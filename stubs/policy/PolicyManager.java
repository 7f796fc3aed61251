package policy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Stand-in for the licence authority, which is not part of this library. It refuses every key and
 * makes none. It keeps the user's licence record in the file named by the system property
 * licence.file (default licence.properties), and the software ID, whose first value is the system
 * property licence.softwareID.
 */
public class PolicyManager {

	private static PolicyManager policyManager = null;

	private Licence licence = new Licence();

	private String softwareID = System.getProperty("licence.softwareID", "");

	private PolicyManager() {
		Properties properties = new Properties();
		try {
			InputStream in = new FileInputStream(getLicenceFile());
			properties.load(in);
			in.close();
		} catch (IOException e) {
			// no record yet
		}
		licence.firstName = properties.getProperty("firstName", "");
		licence.lastName = properties.getProperty("lastName", "");
		licence.companyField = properties.getProperty("company", "");
		licence.mailField = properties.getProperty("mail", "");
	}

	public static PolicyManager getInstance() {
		if (policyManager == null)
			policyManager = new PolicyManager();
		return policyManager;
	}

	private File getLicenceFile() {
		return new File(System.getProperty("licence.file", "licence.properties"));
	}

	public Licence getLicence() {
		return licence;
	}

	public void saveLicenceFile() {
		Properties properties = new Properties();
		properties.setProperty("firstName", licence.firstName);
		properties.setProperty("lastName", licence.lastName);
		properties.setProperty("company", licence.companyField);
		properties.setProperty("mail", licence.mailField);
		try {
			OutputStream out = new FileOutputStream(getLicenceFile());
			properties.store(out, "licence record");
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The hardware address of the first interface that has one, as hexadecimal pairs joined by
	 * '-', or "" when none has.
	 */
	public String getMacAddress() {
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces != null && interfaces.hasMoreElements()) {
				byte[] address = interfaces.nextElement().getHardwareAddress();
				if (address != null && address.length > 0) {
					StringBuilder text = new StringBuilder();
					for (int i = 0; i < address.length; i++)
						text.append(i == 0 ? "" : "-").append(String.format("%02X", address[i]));
					return text.toString();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}

	public String getSoftwareID() {
		return softwareID;
	}

	public void setSoftwareID(String softwareID) {
		this.softwareID = softwareID;
	}

	public boolean setLicence(String key) {
		return false;
	}

	public boolean isKeyMatchingAnyLocalMacAddressWithSoftwareID(String key) {
		return false;
	}

	public String getKeyForMacAddressWithSoftwareID(String macAddress) {
		return "";
	}

	public String getKeyForLocalMacAddressWithSoftwareID() {
		return "";
	}
}
