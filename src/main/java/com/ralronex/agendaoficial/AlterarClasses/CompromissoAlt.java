/*
 * Carries one record of 43 string fields between Android components as a Parcelable. The framework
 * calls CREATOR, which runs the Parcel constructor to read the strings back in exactly the order
 * writeToParcel wrote them, so the two methods together form one fixed layout. The getters and
 * setters expose each field without conversion. Changing any field means editing both methods at
 * the same position.
 */
package com.ralronex.agendaoficial.AlterarClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class CompromissoAlt implements Parcelable {

    /**
     * Every field is a plain String, including the date, the times, the flags and the counts, so
     * nothing here parses or validates values; the suffixes group related fields.
     */
    private String codigo_com;
    private String data;
    private String hora_inicio_com;
    private String hora_fim_com;
    private String descricao_com;
    private String observacao_com;
    private String codigo_tip;
    private String codigo_con;
    private String codigo_cid;
    private String codigo_art;
    private String ativo_com;
    private String codigo_cli;
    private String nome_cid;
    private String populacao_cid;
    private String codigo_est;
    private String uf_est;
    private String nome_con;
    private String apelido_con;
    private String codigo_gen;
    private String ativo_con;
    private String endereco_con;
    private String numero_con;
    private String bairro_con;
    private String complemento_con;
    private String cep_con;
    private String site_con;
    private String cpf_con;
    private String rg_con;
    private String cnpj_con;
    private String insc_con;
    private String fantasia_con;
    private String razao_con;
    private String empresa_con;
    private String nomerep_con;
    private String cpfrep_con;
    private String rgrep_con;
    private String obsgerais_con;
    private String avaliacao_con;
    private String nome_tip;
    private String nome_art;
    private String nome_pai;
    private String codigo_pai;
    private String nome_contratante;

    /**
     * Only constructor, used by CREATOR; it reads one string per field in the exact order
     * writeToParcel writes them. Parcel values carry no names, so position alone decides which
     * field a string lands in.
     */
    protected CompromissoAlt(Parcel in) {
        // First slot of the sequence; any reordering here must be mirrored at the matching
        // writeString call, or every later field shifts by one.
        codigo_com = in.readString();
        data = in.readString();
        hora_inicio_com = in.readString();
        hora_fim_com = in.readString();
        descricao_com = in.readString();
        observacao_com = in.readString();
        codigo_tip = in.readString();
        codigo_con = in.readString();
        codigo_cid = in.readString();
        codigo_art = in.readString();
        ativo_com = in.readString();
        codigo_cli = in.readString();
        nome_cid = in.readString();
        populacao_cid = in.readString();
        codigo_est = in.readString();
        uf_est = in.readString();
        // If writeToParcel ever skipped apelido_con, nome_con would still be read correctly, but
        // apelido_con would receive the value of codigo_gen and every field after it would be off
        // by one.
        nome_con = in.readString();
        apelido_con = in.readString();
        codigo_gen = in.readString();
        ativo_con = in.readString();
        endereco_con = in.readString();
        numero_con = in.readString();
        bairro_con = in.readString();
        complemento_con = in.readString();
        cep_con = in.readString();
        site_con = in.readString();
        cpf_con = in.readString();
        rg_con = in.readString();
        cnpj_con = in.readString();
        insc_con = in.readString();
        fantasia_con = in.readString();
        razao_con = in.readString();
        empresa_con = in.readString();
        nomerep_con = in.readString();
        cpfrep_con = in.readString();
        rgrep_con = in.readString();
        obsgerais_con = in.readString();
        avaliacao_con = in.readString();
        nome_tip = in.readString();
        nome_art = in.readString();
        nome_pai = in.readString();
        codigo_pai = in.readString();
        // Last read; a field added to the class must be read after this line and written after
        // nome_contratante in writeToParcel.
        nome_contratante = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild objects, so it must
     * keep this exact name and these modifiers.
     */
    public static final Creator<CompromissoAlt> CREATOR = new Creator<CompromissoAlt>() {
        @Override
        public CompromissoAlt createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes exactly 43 strings from the
            // parcel's current position.
            return new CompromissoAlt(in);
        }

        @Override
        public CompromissoAlt[] newArray(int size) {
            return new CompromissoAlt[size];
        }
    };

    /**
     * Getters and setters return and store the references as given, with no trimming or null
     * checks, so a null set here is later written to the parcel as null.
     */
    public String getCodigo_com() {
        return codigo_com;
    }

    public void setCodigo_com(String codigo_com) {
        this.codigo_com = codigo_com;
    }

    /**
     * The date is held as text; its format is whatever the caller supplies.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Start and end times are stored separately as strings; nothing here compares them, so an end
     * before the start is kept as it is.
     */
    public String getHora_inicio_com() {
        return hora_inicio_com;
    }

    public void setHora_inicio_com(String hora_inicio_com) {
        this.hora_inicio_com = hora_inicio_com;
    }

    public String getHora_fim_com() {
        return hora_fim_com;
    }

    public void setHora_fim_com(String hora_fim_com) {
        this.hora_fim_com = hora_fim_com;
    }

    public String getDescricao_com() {
        return descricao_com;
    }

    public void setDescricao_com(String descricao_com) {
        this.descricao_com = descricao_com;
    }

    public String getObservacao_com() {
        return observacao_com;
    }

    public void setObservacao_com(String observacao_com) {
        this.observacao_com = observacao_com;
    }

    public String getCodigo_tip() {
        return codigo_tip;
    }

    public void setCodigo_tip(String codigo_tip) {
        this.codigo_tip = codigo_tip;
    }

    public String getCodigo_con() {
        return codigo_con;
    }

    public void setCodigo_con(String codigo_con) {
        this.codigo_con = codigo_con;
    }

    public String getCodigo_cid() {
        return codigo_cid;
    }

    public void setCodigo_cid(String codigo_cid) {
        this.codigo_cid = codigo_cid;
    }

    public String getCodigo_art() {
        return codigo_art;
    }

    public void setCodigo_art(String codigo_art) {
        this.codigo_art = codigo_art;
    }

    /**
     * ativo_com is a string, not a boolean, and any text is accepted.
     */
    public String getAtivo_com() {
        return ativo_com;
    }

    public void setAtivo_com(String ativo_com) {
        this.ativo_com = ativo_com;
    }

    public String getCodigo_cli() {
        return codigo_cli;
    }

    public void setCodigo_cli(String codigo_cli) {
        this.codigo_cli = codigo_cli;
    }

    public String getNome_cid() {
        return nome_cid;
    }

    public void setNome_cid(String nome_cid) {
        this.nome_cid = nome_cid;
    }

    /**
     * populacao_cid is kept as text, so any numeric use needs parsing by the caller.
     */
    public String getPopulacao_cid() {
        return populacao_cid;
    }

    public void setPopulacao_cid(String populacao_cid) {
        this.populacao_cid = populacao_cid;
    }

    public String getCodigo_est() {
        return codigo_est;
    }

    public void setCodigo_est(String codigo_est) {
        this.codigo_est = codigo_est;
    }

    public String getUf_est() {
        return uf_est;
    }

    public void setUf_est(String uf_est) {
        this.uf_est = uf_est;
    }

    public String getNome_con() {
        return nome_con;
    }

    public void setNome_con(String nome_con) {
        this.nome_con = nome_con;
    }

    public String getApelido_con() {
        return apelido_con;
    }

    public void setApelido_con(String apelido_con) {
        this.apelido_con = apelido_con;
    }

    public String getCodigo_gen() {
        return codigo_gen;
    }

    public void setCodigo_gen(String codigo_gen) {
        this.codigo_gen = codigo_gen;
    }

    public String getAtivo_con() {
        return ativo_con;
    }

    public void setAtivo_con(String ativo_con) {
        this.ativo_con = ativo_con;
    }

    public String getEndereco_con() {
        return endereco_con;
    }

    public void setEndereco_con(String endereco_con) {
        this.endereco_con = endereco_con;
    }

    public String getNumero_con() {
        return numero_con;
    }

    public void setNumero_con(String numero_con) {
        this.numero_con = numero_con;
    }

    public String getBairro_con() {
        return bairro_con;
    }

    public void setBairro_con(String bairro_con) {
        this.bairro_con = bairro_con;
    }

    public String getComplemento_con() {
        return complemento_con;
    }

    public void setComplemento_con(String complemento_con) {
        this.complemento_con = complemento_con;
    }

    public String getCep_con() {
        return cep_con;
    }

    public void setCep_con(String cep_con) {
        this.cep_con = cep_con;
    }

    public String getSite_con() {
        return site_con;
    }

    public void setSite_con(String site_con) {
        this.site_con = site_con;
    }

    /**
     * The document fields from cpf_con to insc_con are stored exactly as set, without any format
     * check.
     */
    public String getCpf_con() {
        return cpf_con;
    }

    public void setCpf_con(String cpf_con) {
        this.cpf_con = cpf_con;
    }

    public String getRg_con() {
        return rg_con;
    }

    public void setRg_con(String rg_con) {
        this.rg_con = rg_con;
    }

    public String getCnpj_con() {
        return cnpj_con;
    }

    public void setCnpj_con(String cnpj_con) {
        this.cnpj_con = cnpj_con;
    }

    public String getInsc_con() {
        return insc_con;
    }

    public void setInsc_con(String insc_con) {
        this.insc_con = insc_con;
    }

    public String getFantasia_con() {
        return fantasia_con;
    }

    public void setFantasia_con(String fantasia_con) {
        this.fantasia_con = fantasia_con;
    }

    public String getRazao_con() {
        return razao_con;
    }

    public void setRazao_con(String razao_con) {
        this.razao_con = razao_con;
    }

    public String getEmpresa_con() {
        return empresa_con;
    }

    public void setEmpresa_con(String empresa_con) {
        this.empresa_con = empresa_con;
    }

    public String getNomerep_con() {
        return nomerep_con;
    }

    public void setNomerep_con(String nomerep_con) {
        this.nomerep_con = nomerep_con;
    }

    public String getCpfrep_con() {
        return cpfrep_con;
    }

    public void setCpfrep_con(String cpfrep_con) {
        this.cpfrep_con = cpfrep_con;
    }

    public String getRgrep_con() {
        return rgrep_con;
    }

    public void setRgrep_con(String rgrep_con) {
        this.rgrep_con = rgrep_con;
    }

    public String getObsgerais_con() {
        return obsgerais_con;
    }

    public void setObsgerais_con(String obsgerais_con) {
        this.obsgerais_con = obsgerais_con;
    }

    public String getAvaliacao_con() {
        return avaliacao_con;
    }

    public void setAvaliacao_con(String avaliacao_con) {
        this.avaliacao_con = avaliacao_con;
    }

    public String getNome_tip() {
        return nome_tip;
    }

    public void setNome_tip(String nome_tip) {
        this.nome_tip = nome_tip;
    }

    public String getNome_art() {
        return nome_art;
    }

    public void setNome_art(String nome_art) {
        this.nome_art = nome_art;
    }

    /**
     * The _pai name and code have independent setters, so nothing keeps the two consistent.
     */
    public String getNome_pai() {
        return nome_pai;
    }

    public void setNome_pai(String nome_pai) {
        this.nome_pai = nome_pai;
    }

    public String getCodigo_pai() {
        return codigo_pai;
    }

    public void setCodigo_pai(String codigo_pai) {
        this.codigo_pai = codigo_pai;
    }

    /**
     * nome_contratante is a separate string and is not derived from the _con name fields.
     */
    public String getNome_contratante() {
        return nome_contratante;
    }

    public void setNome_contratante(String nome_contratante) {
        this.nome_contratante = nome_contratante;
    }

    /**
     * No field holds a file descriptor, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in the same fixed order the Parcel constructor reads; flags needs no
     * handling because every value is a String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a missing value comes back as null rather than as an empty
        // string.
        dest.writeString(codigo_com);
        dest.writeString(data);
        dest.writeString(hora_inicio_com);
        dest.writeString(hora_fim_com);
        dest.writeString(descricao_com);
        dest.writeString(observacao_com);
        dest.writeString(codigo_tip);
        dest.writeString(codigo_con);
        dest.writeString(codigo_cid);
        dest.writeString(codigo_art);
        dest.writeString(ativo_com);
        dest.writeString(codigo_cli);
        dest.writeString(nome_cid);
        dest.writeString(populacao_cid);
        dest.writeString(codigo_est);
        dest.writeString(uf_est);
        // nome_con sits at position 17 of 43 here and in the constructor; both sides must agree.
        dest.writeString(nome_con);
        dest.writeString(apelido_con);
        dest.writeString(codigo_gen);
        dest.writeString(ativo_con);
        dest.writeString(endereco_con);
        dest.writeString(numero_con);
        dest.writeString(bairro_con);
        dest.writeString(complemento_con);
        dest.writeString(cep_con);
        dest.writeString(site_con);
        dest.writeString(cpf_con);
        dest.writeString(rg_con);
        dest.writeString(cnpj_con);
        dest.writeString(insc_con);
        dest.writeString(fantasia_con);
        dest.writeString(razao_con);
        dest.writeString(empresa_con);
        dest.writeString(nomerep_con);
        dest.writeString(cpfrep_con);
        dest.writeString(rgrep_con);
        dest.writeString(obsgerais_con);
        dest.writeString(avaliacao_con);
        dest.writeString(nome_tip);
        dest.writeString(nome_art);
        dest.writeString(nome_pai);
        dest.writeString(codigo_pai);
        // Last write, matching the last read in the constructor.
        dest.writeString(nome_contratante);
    }
}
