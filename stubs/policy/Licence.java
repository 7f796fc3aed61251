package policy;

/**
 * Part of the licence authority's stand-in: the user fields of the licence record.
 */
public class Licence {
	public String firstName = "";
	public String lastName = "";
	public String companyField = "";
	public String mailField = "";
}
