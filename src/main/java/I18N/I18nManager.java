package I18N;

import java.awt.Image;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.regex.Matcher;

/**
 * Singleton that loads the message, business-label and usual-label bundles for one locale and
 * formats dates. Bundle fields stay null until initialize() runs.
 */
public class I18nManager
{

    private  Locale      locale = Locale.US;

    private  String      applicationLabelPath = "resources/I18N/labels/LabelBundle";
    private  String      messagePath = "resources/I18N/messages/MessageBundle";
    private  String      usualLabelPath = "resources/I18N/usual_labels/UsualLabelsBundle";

    private  ResourceBundle labelBundle;
    private  ResourceBundle messageBundle;
    private  ResourceBundle usualLabelBundle;
    private String          bundlePath="";                                 //$NON-NLS-1$

    private static I18nManager i18nManager = null;

    private String[] monthText = new String[12];

    private ClassLoader classLoader = null;

    private I18nManager()
    {
    }
    
    /**
     * The instance is created on the first call, and the same one is returned afterwards.
     */
    public static I18nManager getInstance()
    {
        if (i18nManager==null)
        {
            i18nManager=new I18nManager();
        }
        return i18nManager;
    }
    
    
    /**
     * @return Returns the bundlePath.
     */
    public String getBundlePath()
    {
        return bundlePath;
    }
    
    
    /**
     * @param bundlePath The bundlePath to set.
     */
    public void setBundlePath(String bundlePath)
    {
        this.bundlePath = bundlePath;
    }
    
    
    /**
     * Bundles are resolved only here, so setLocale and setBundlePath take effect only when this
     * runs after them.
     */
    public  void initialize()
    {
       
        if (classLoader==null)
        {
            classLoader = getClass().getClassLoader();
        }
        // A non-empty bundlePath replaces the class loader with one reading from that directory
        // alone: it has no parent, so the bundles shipped on the class path do not hide the
        // caller's. If the URL cannot be built, the trace is printed and the previous loader is
        // kept.
        if (bundlePath.length()>0)       
        {
            File file = new File(bundlePath);
            try
            {
                URL[] urls = new URL[] {file.toURI().toURL()};
                classLoader = new URLClassLoader(urls, null);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        
        try
        {
            // Each bundle tries the chosen locale and then Locale.US. If both fail the bundle is
            // null, and every lookup on it throws, which getLabel and getMessage catch.
            messageBundle  = ResourceBundle.getBundle(messagePath, locale, classLoader);
        }
        catch (MissingResourceException ex)
        {
            try
            {
                messageBundle  = ResourceBundle.getBundle(messagePath, Locale.US, classLoader);
            }
            catch (MissingResourceException ex1)
            {
                messageBundle = null;
            }
        }
        
        try
        {
            labelBundle = ResourceBundle.getBundle(applicationLabelPath, locale, classLoader);
        }
        catch (MissingResourceException ex)
        {
            try
            {
                labelBundle = ResourceBundle.getBundle(applicationLabelPath,Locale.US, classLoader);
            }
            catch (MissingResourceException ex1)
            {
                labelBundle = null;
            }            
        }
        
       
        try
        {
            usualLabelBundle = ResourceBundle.getBundle(usualLabelPath,locale, classLoader);
        }
        catch (MissingResourceException ex)
        {
            try
            {
                usualLabelBundle = ResourceBundle.getBundle(usualLabelPath,Locale.US, classLoader);
            }
            catch (MissingResourceException ex1)
            {
                usualLabelBundle = null;
            }            
        }
        
        
        // Month names are English and uppercase, indexed 0 to 11. getMonthText takes 1 to 12.
        this.monthText[0] = "JANUARY";                      //$NON-NLS-1$
        this.monthText[1] = "FEBRUARY";                     //$NON-NLS-1$
        this.monthText[2] = "MARCH";                        //$NON-NLS-1$
        this.monthText[3] = "APRIL";                        //$NON-NLS-1$
        this.monthText[4] = "MAY";                          //$NON-NLS-1$
        this.monthText[5] = "JUNE";                         //$NON-NLS-1$
        this.monthText[6] = "JULY";                         //$NON-NLS-1$
        this.monthText[7] = "AUGUST";                       //$NON-NLS-1$
        this.monthText[8] = "SEPTEMBER";                    //$NON-NLS-1$
        this.monthText[9] = "OCTOBER";                      //$NON-NLS-1$
        this.monthText[10] = "NOVEMBER";                    //$NON-NLS-1$
        this.monthText[11] = "DECEMBER";                    //$NON-NLS-1$
    }

    
    public Locale getLocale()
    {
        return locale;
    }
    
    
    public void setLocale(Locale locale)
    {
        this.locale = locale;
    }
    
    
    public void start()
    {
        ;
    }
    
    public void stop()
    {
        ;
    }
    
    public boolean isInitialized()
    {
        return false;
    }
    
    public boolean isStarted()
    {
        return false;
    }
    
    
    /**
     * Business labels win over usual labels. If neither has the id, the result is "#id#", for
     * example "title" gives "#title#".
     */
    public String getLabel(String labelId)
    {
        String value= "#"+labelId+"#";                      //$NON-NLS-1$ //$NON-NLS-2$
        try 
        {
            value = getBusinessLabel(labelId);
        }
        catch (Exception exception)
        {
            try 
            {
                value = getUsualLabel(labelId);
            }            
            catch (Exception exception1)
            {
                ; // on ne fait rien
            }
        }
        return value;
    }
    
//	 A message can contain parameters such as count:${count}; those naming a known label are replaced by it
    public String getMessage(String messageId)
    {
		// On any failure the result is "<id>". A label found for a placeholder replaces it. A
		// placeholder with no label stays as ${name}, as does one whose label text itself starts
		// with "#", because that prefix marks a missing label.
		String value = "<"+messageId+">";                   //$NON-NLS-1$ //$NON-NLS-2$
		try
		{
			value = getValue(messageId, messageBundle);
			HashMap map = extrudeVariables(value);	
			Iterator iterator = map.keySet().iterator();
			HashMap labels = new HashMap();
			while (iterator.hasNext())
			{
				String key = (String) iterator.next();
				String label = getLabel(key);
				if (!label.startsWith("#"))                 //$NON-NLS-1$
				{
					labels.put(key, label);
				}
			}
			
			value = replaceVariable(value, labels);
		}
		catch (Exception exception)
		{
			;
		}
		return value;
	}
    
    //	 Retrieves the names of all ${...} parameters within a message.
	private HashMap extrudeVariables(String message) {
		// Names are map keys, so repeats collapse. For "a ${x} ${y} ${x}" the keys are x and y. A
		// "${" with no later "}" ends the scan.
		HashMap variables = new HashMap();
		int startIndice = message.indexOf("${");                     //$NON-NLS-1$
		int endIndice;
		while (startIndice > -1) {
			endIndice = message.indexOf("}", startIndice + 2);      //$NON-NLS-1$
			if (endIndice > -1) {
				startIndice += 2;
				variables.put(message.substring(startIndice, endIndice),"");    //$NON-NLS-1$ 
			}
			startIndice = endIndice > -1 ? message.indexOf("${", endIndice) : -1;   //$NON-NLS-1$
		}
		return variables;
	}
	
	
    
    /**
     * Label substitution runs first, so a caller key that names a known label finds its
     * placeholder already replaced.
     */
    public String getMessage(String messageId, HashMap replacements)
    {
		String value = getMessage(messageId);
		value=replaceVariable(value, replacements);
		return value;
	}
	
	
	/**
	 * Keys go into a regular expression as they are, so regex metacharacters in a key keep their
	 * meaning. Values are inserted literally, "$" and "\" included. Map values must be Strings.
	 */
	private String replaceVariable(String value, HashMap replacements) {	
    	Iterator iterator = replacements.keySet().iterator();
		while (iterator.hasNext()) {
			String key = (String) iterator.next();
			String replacement = (String) replacements.get(key);
			value=value.replaceAll("\\$\\{"+key+"\\}", Matcher.quoteReplacement(replacement));    //$NON-NLS-1$ //$NON-NLS-2$
		}
		return value;
	}
    
    
    
    /**
     * Throws MissingResourceException for an absent key, and fails if the bundle is null.
     */
    public String getValue(String key, ResourceBundle bundle)
    throws Exception
    {
        return bundle.getString(key);
    }
    
    
    /**
     * Throws when the bundle is null or the id is absent. getLabel relies on this to fall through.
     */
    public String getUsualLabel(String labelId)
    throws Exception
    {
        String value = usualLabelBundle.getString(labelId);
        return value;
    }
    
    
    public String getBusinessLabel(String labelId)
    throws Exception
    {        
        String value = labelBundle.getString(labelId);
        return value;
    }
    
    
    public Image getIcon(String iconName)
    {
        // pas encore en place pour le moment
        return null;
    }
    
    
    /**
     * A new formatter per call, with medium date and time in the manager's locale.
     */
    public DateFormat getDateFormat()
    {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
    }

    
    /**
     * The pattern comes from a label and is parsed only for a date, with month names in the
     * manager's locale. A pattern SimpleDateFormat rejects throws.
     */
    public String formatDateWithMonthAsText(java.util.Date date)
    {
        String pattern = getLabel("dateformat.withMonthAsText");            //$NON-NLS-1$
        if (date !=null)
        {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
            return simpleDateFormat.format(date);
        } 
        else
        {
            return "________";                //$NON-NLS-1$
        }
    }

    /**
     * The output uses the fixed pattern, with a 24-hour clock, in the manager's locale.
     */
    public String formatDateWithMonthAsTextAndHour(java.util.Date date)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMMMM dd, yyyy    HH:mm:ss", locale);          //$NON-NLS-1$
        if (date !=null)
        {
            return simpleDateFormat.format(date);
        } 
        else
        {
            return "________";                            //$NON-NLS-1$
        }
    }

    
    
    /**
     * month is 1-based. Values outside 1 to 12 throw, and entries are null before initialize().
     */
    public String getMonthText(int month)
    {
        return this.monthText[month-1];
    }
    
    /**
     * Fixed pattern in the manager's locale. A null date gives "________".
     */
    public String formatDate(java.util.Date date)
    {
        SimpleDateFormat simpleDateFormat = 
            new SimpleDateFormat("MMMM dd, yyyy", locale);                              //$NON-NLS-1$
        if (date !=null)
        {
            return simpleDateFormat.format(date);
        } 
        else
        {
            return "________";                            //$NON-NLS-1$
        }
    }	
    
    /*
     * returns the date formatted with the pattern of the label dateformat.withDayAndMonthAsText
     */
    public String formatDateWithDayAndMonthAsText(java.util.Date date)
    {
        String pattern = getLabel("dateformat.withDayAndMonthAsText");            //$NON-NLS-1$
        if (date !=null)
        {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);          
            return simpleDateFormat.format(date);
        } 
        else
        {
            return "________";                            //$NON-NLS-1$
        }
    }

    
    
}
