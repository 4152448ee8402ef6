/*
 * Puts a dealer's contact details and the fields of one lead into a single mutable holder. Its one
 * constructor takes all eleven values. Nothing converts or checks the arguments: nulls are stored
 * as given. The phone list is kept by reference, so later changes to the caller's list also show
 * through getDealerPhones. It is not Parcelable and carries no Gson annotations, unlike the
 * neighbouring models.
 */
package br.com.melrevia.androidapp.model;

import java.util.List;

public class LeadWithDealer {

    private String dealerEmail;
    private String dealerDdd;
    private Long dealerCpf;
    private String dealerName;
    private List<String> dealerPhones;

    /**
     * Only descriptive lead values are kept here. No lead id or deal id is stored, so an instance
     * cannot be matched back to a LeadPF through these fields.
     */
    private String leadTitle;
    private String leadMessage;
    private String leadPlate;
    private Long leadDate;
    private Integer leadStatus;
    private Integer leadModelYear;

    /**
     * The first five arguments are dealer values and the last six are lead values. Several
     * neighbouring parameters share a type (String, Long, Integer), so swapped arguments still
     * compile and silently end up in the wrong fields.
     */
    public LeadWithDealer( String dealerEmail, String dealerDdd, Long dealerCpf, String dealerName, List<String> dealerPhones, String leadTitle, String leadMessage, String leadPlate, Long leadDate, Integer leadStatus, Integer leadModelYear ) {
        this.dealerEmail = dealerEmail;
        this.dealerDdd = dealerDdd;
        this.dealerCpf = dealerCpf;
        this.dealerName = dealerName;
        // Assigns the caller's list itself, not a copy, so the holder and the caller share it.
        this.dealerPhones = dealerPhones;
        this.leadTitle = leadTitle;
        this.leadMessage = leadMessage;
        this.leadPlate = leadPlate;
        this.leadDate = leadDate;
        this.leadStatus = leadStatus;
        this.leadModelYear = leadModelYear;
    }

    public String getDealerEmail() {
        return dealerEmail;
    }

    public void setDealerEmail( String dealerEmail ) {
        this.dealerEmail = dealerEmail;
    }

    public String getDealerDdd() {
        return dealerDdd;
    }

    public void setDealerDdd( String dealerDdd ) {
        this.dealerDdd = dealerDdd;
    }

    public Long getDealerCpf() {
        return dealerCpf;
    }

    public void setDealerCpf( Long dealerCpf ) {
        this.dealerCpf = dealerCpf;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName( String dealerName ) {
        this.dealerName = dealerName;
    }

    public List<String> getDealerPhones() {
        return dealerPhones;
    }

    public void setDealerPhones( List<String> dealerPhones ) {
        this.dealerPhones = dealerPhones;
    }

    public String getLeadTitle() {
        return leadTitle;
    }

    public void setLeadTitle( String leadTitle ) {
        this.leadTitle = leadTitle;
    }

    public String getLeadMessage() {
        return leadMessage;
    }

    public void setLeadMessage( String leadMessage ) {
        this.leadMessage = leadMessage;
    }

    public String getLeadPlate() {
        return leadPlate;
    }

    public void setLeadPlate( String leadPlate ) {
        this.leadPlate = leadPlate;
    }

    public Long getLeadDate() {
        return leadDate;
    }

    public void setLeadDate( Long leadDate ) {
        this.leadDate = leadDate;
    }

    public Integer getLeadStatus() {
        return leadStatus;
    }

    public void setLeadStatus( Integer leadStatus ) {
        this.leadStatus = leadStatus;
    }

    public Integer getLeadModelYear() {
        return leadModelYear;
    }

    public void setLeadModelYear( Integer leadModelYear ) {
        this.leadModelYear = leadModelYear;
    }
}
